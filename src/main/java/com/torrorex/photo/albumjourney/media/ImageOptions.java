/*
 * Builds and caches the image loader display settings the app uses, one shared instance per style.
 * Each getter creates its options on first call and afterwards returns the same object from a
 * static field. The default set shows the launcher icon while loading, for an empty URI and on
 * failure, and caches in memory and on disk; the no-stub set shows no placeholder and caches only
 * in memory.
 */
package com.torrorex.photo.albumjourney.media;

import android.graphics.Bitmap;

import com.torrorex.photo.albumjourney.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {
    /**
     * Each field stays null until its matching getter first runs.
     */
    static DisplayImageOptions defaultOptions;
    static DisplayImageOptions noStubOptions;
    static DisplayImageOptions roundedOptions;
    static DisplayImageOptions plainOptions;

    public static DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            ImageSize minImageSize = new ImageSize(1, 1);
            // RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888, halving decoded
            // bitmap memory at the cost of transparency, and IN_SAMPLE_INT decodes at a reduced
            // size using an integer sample factor.
            defaultOptions = new DisplayImageOptions.Builder()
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
        return defaultOptions;
    }

    public static DisplayImageOptions getNoStubOptions() {
        if (noStubOptions == null) {
            noStubOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new SimpleBitmapDisplayer())
                    .build();
        }
        return noStubOptions;
    }

    public static DisplayImageOptions getRoundedOptions() {
        if (null == roundedOptions) {
            // The rounded and plain sets differ only in the radius passed to RoundedBitmapDisplayer: 100 here and 0 for
            // plain.
            roundedOptions = createRoundedOptions(100);
        }
        return roundedOptions;
    }

    public static DisplayImageOptions getPlainOptions() {
        if (null == plainOptions) {
            plainOptions = createRoundedOptions(0);
        }
        return plainOptions;
    }

    /**
     * Shared builder for the rounded and plain sets: ARGB_8888 keeps the alpha channel needed
     * outside rounded corners, and memory caching is off so these bitmaps are not kept in the
     * loader's memory cache. Each call returns a new object, and only the getters cache it.
     */
    static DisplayImageOptions createRoundedOptions(int radius) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .displayer(new RoundedBitmapDisplayer(radius))
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .build();
    }
}
