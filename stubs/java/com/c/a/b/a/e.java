/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/** A target size in pixels. */
public class e extends ImageSize {
    public e(int width, int height) {
        super(width, height);
    }
}
