/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** Shows images with rounded corners. */
public class c extends RoundedBitmapDisplayer {
    public c(int cornerRadius) {
        super(cornerRadius);
    }
}
