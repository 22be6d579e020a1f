package com.torrorex.photo.cleaner.image;

import android.content.Context;

import com.torrorex.photo.cleaner.loader.ThumbnailLoader;

/**
 * The cleaner's grids show their thumbnails through the shared ThumbnailLoader.
 */
public class ImageLoaderManager {

    public static ThumbnailLoader getInstance(Context context) {
        return ThumbnailLoader.getInstance(context);
    }
}
