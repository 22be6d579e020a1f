package com.torrorex.photo.cleaner.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Shows thumbnails in grid cells through the image loader, decoded at the cell's size and kept in
 * its memory cache.
 */
public class ThumbnailLoader {
    private static ThumbnailLoader instance;

    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .build();

    private ThumbnailLoader(Context context) {
        // The loader may already run with the configuration of another part of the app.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static synchronized ThumbnailLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ThumbnailLoader(context);
        }
        return instance;
    }

    /**
     * Loads the image at uri (e.g. "file:///sdcard/a.jpg") into the view at about the given size.
     */
    public void displayImage(String uri, ImageView view, ImageSize size) {
        ImageLoader.getInstance().displayImage(uri, new ImageViewAware(view), options, size, null, null);
    }
}
