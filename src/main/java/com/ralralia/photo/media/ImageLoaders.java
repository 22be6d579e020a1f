package com.ralralia.photo.media;

import com.c.a.b.c_2;

/**
 * The gallery's options for loading pictures with the image loader.
 */
public class ImageLoaders {

    private static c_2 options;

    /** Pictures kept in memory and on disk, turned as their EXIF says. */
    public static synchronized c_2 get() {
        if (options == null) {
            options = new c_2.a_2().b(true).d(true).e(true).d();
        }
        return options;
    }
}
