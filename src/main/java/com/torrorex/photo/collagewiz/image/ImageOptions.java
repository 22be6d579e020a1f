/*
 * Lazily builds and caches four shared sets of Universal Image Loader display options: icons with
 * the launcher image as placeholder, plain memory-cached images, and two rounded-thumbnail
 * variants that differ only in corner radius. Each getter creates its object on first use and
 * returns the same one afterwards; the getters are not synchronized.
 */
package com.torrorex.photo.collagewiz.image;

import android.graphics.Bitmap;

import com.torrorex.photo.collagewiz.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {

    /**
     * Each field is null until its own getter first runs.
     */
    static DisplayImageOptions thumbOptions, defaultOptions, iconOptions, plainOptions;

    /**
     * The launcher icon stands in while loading, for empty URIs and on failure; images are cached
     * in memory and on disk and decoded at integer sample sizes.
     */
    public static DisplayImageOptions getIconOptions() {
        if (iconOptions == null) {
            new ImageSize(1, 1);
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_launcher)
                    .showImageForEmptyUri(R.drawable.ic_launcher)
                    .showImageOnFail(R.drawable.ic_launcher)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new SimpleBitmapDisplayer())
                    .considerExifParams(false)
                    .build();
        }
        return iconOptions;
    }

    /**
     * Memory cache only, with no placeholders and the library's default of no disk cache.
     */
    public static DisplayImageOptions getPlainOptions() {
        if (plainOptions == null) {
            plainOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new SimpleBitmapDisplayer())
                    .build();
        }
        return plainOptions;
    }

    /**
     * Corner radius of 100 pixels.
     */
    public static DisplayImageOptions getThumbOptions() {
        if (thumbOptions == null) {
            thumbOptions = buildThumbOptions(100);
        }
        return thumbOptions;
    }

    /**
     * Radius 0 gives square corners through the same rounded displayer.
     */
    public static DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = buildThumbOptions(0);
        }
        return defaultOptions;
    }

    /**
     * Neither memory- nor disk-cached and decoded as ARGB_8888, so each display reloads the source
     * at full colour depth.
     */
    static DisplayImageOptions buildThumbOptions(int dimen) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .displayer(new RoundedBitmapDisplayer(dimen))
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .build();
    }
}
