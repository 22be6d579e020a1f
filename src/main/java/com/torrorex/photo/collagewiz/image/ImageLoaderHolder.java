/*
 * Lazily builds and hands out one process-wide Universal Image Loader instance. The first call
 * picks a cache directory, assembles default display options and a configuration, then initialises
 * the library singleton; later calls return that same object.
 */
package com.torrorex.photo.collagewiz.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.torrorex.photo.collagewiz.R;
import com.torrorex.photo.collagewiz.util.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderHolder {

    /**
     * Byte sizes: 40 MB for the disk cache, plus megabyte and kilobyte units used in other size
     * expressions.
     */
    public final static int diskCacheSize = 40 * 1024 * 1024, megabyte = 1024 * 1024, kilobyte = 1024;

    /**
     * A quarter of the VM heap limit in bytes; for a 256 MB heap this is 64 MB.
     */
    public final static int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 4;

    private static ImageLoader imageLoader;

    /**
     * Synchronized so concurrent first calls cannot initialise twice; the context argument matters
     * only on the first call.
     */
    public synchronized static ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            File filesDir = FileUtils.getCacheDir(context);
            // Falls back to the library's own cache directory when the app helper yields none.
            if (filesDir == null) {
                filesDir = StorageUtils.getCacheDirectory(context);
            }
            // Loading and failure show the same placeholder; RGB_565 uses 2 bytes per pixel
            // instead of 4, and power-of-two sampling decodes large images at reduced size.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.collage_image_loading)
                    .showImageOnFail(R.drawable.collage_image_loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .considerExifParams(true)
                    .build();

            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context).threadPoolSize(4)
                    .defaultDisplayImageOptions(options)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new LruMemoryCache(5 * megabyte))
                    .memoryCacheSize(memoryCacheSize)
                    .diskCache(new UnlimitedDiskCache(filesDir))
                    .diskCacheSize(diskCacheSize)
                    .diskCacheFileCount(100);
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(builder.build());
        }
        return imageLoader;
    }
}
