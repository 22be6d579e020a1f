package com.ralralia.photo.media;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The gallery's options for loading pictures with the image loader.
 */
public class ImageLoaders {

    private static DisplayImageOptions options;

    /** Pictures kept in memory and on disk, turned as their EXIF says. */
    public static synchronized DisplayImageOptions get() {
        if (options == null) {
            options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        }
        return options;
    }
}
