/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** How far a decoded image is scaled down. */
public enum d {
    IN_SAMPLE_POWER_OF_2(ImageScaleType.IN_SAMPLE_POWER_OF_2),
    IN_SAMPLE_INT(ImageScaleType.IN_SAMPLE_INT);

    public final ImageScaleType type;

    d(ImageScaleType type) {
        this.type = type;
    }
}
