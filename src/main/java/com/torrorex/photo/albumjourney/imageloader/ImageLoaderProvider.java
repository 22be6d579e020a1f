/*
 * Lazily creates and initializes the Universal Image Loader once per process and returns that same
 * instance to every later caller. The method is synchronized, so two threads making the first call
 * cannot both initialize it, and the context argument matters only on that first call. The display
 * options show a placeholder while loading and on failure, cache in memory and on disk, decode as
 * RGB_565 with power-of-two downsampling and apply EXIF orientation. The configuration uses four
 * loader threads and a disk cache in the chosen cache directory.
 */
package com.torrorex.photo.albumjourney.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.torrorex.photo.albumjourney.MemoryLimits;
import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.media.StorageUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class ImageLoaderProvider {
    private static ImageLoader instance = null;

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (instance == null) {
            // The app's own cache directory is preferred; when that returns null, the library's
            // default cache directory is used instead.
            File cacheDir = StorageUtils.getCacheDir(context);
            if (cacheDir == null) {
                cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context);
            }
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.journey_image_loading).showImageOnFail(R.drawable.journey_image_loading).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true).build();
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context).threadPoolSize(4).defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(5242880)).memoryCacheSize(MemoryLimits.HEAP_QUARTER_BYTES).diskCache(new UnlimitedDiskCache(cacheDir)).diskCacheSize(41943040).diskCacheFileCount(100);
            instance = ImageLoader.getInstance();
            instance.init(builder.build());
        }
        return instance;
    }
}
