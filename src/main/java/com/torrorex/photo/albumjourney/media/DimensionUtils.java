package com.torrorex.photo.albumjourney.media;

import android.content.Context;

public class DimensionUtils {

    /**
     * Rounds a dimension that is already in pixels to a whole pixel size; a positive value gives
     * at least 1, as Resources.getDimensionPixelSize does.
     */
    public static int toPixelSize(Context context, float pixels) {
        int size = (int) (pixels + 0.5f);
        if (size == 0 && pixels > 0) {
            size = 1;
        }
        return size;
    }
}
