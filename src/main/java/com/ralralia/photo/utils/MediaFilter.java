package com.ralralia.photo.utils;

import com.ralralia.photo.ui.GLRoot;

/**
 * Rules on which media the gallery's pages use.
 */
public class MediaFilter {

    /** A place is valid inside the earth's ranges and not exactly 0, 0 (no place recorded). */
    public static boolean isValidLocation(float longitude, float latitude) {
        return !(longitude == 0 && latitude == 0) && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180;
    }

    /** Lets go of what the root shows over its pages, so the page below shows again. */
    public static void release(GLRoot root) {
        root.setContentPane(null);
    }
}
