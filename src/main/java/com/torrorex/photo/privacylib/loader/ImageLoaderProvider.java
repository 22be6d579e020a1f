package com.torrorex.photo.privacylib.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Thumbnails of the vault and the folder lists, through Universal Image Loader.
 */
public class ImageLoaderProvider {
    private static ImageLoaderProvider instance;
    private final ImageLoader loader = ImageLoader.getInstance();
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .build();

    /**
     * The shared loader; the image loader is set up on first use unless another screen did so.
     */
    public static synchronized ImageLoaderProvider getInstance(Context context) {
        if (instance == null) {
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
            }
            instance = new ImageLoaderProvider();
        }
        return instance;
    }

    public void displayImage(String uri, ImageView view) {
        loader.displayImage(uri, view, options);
    }

    public void displayImage(String uri, ImageView view, ImageSize size) {
        loader.displayImage(uri, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(view), options, size, null, null);
    }

    public void displayImage(String uri, ImageView view, ImageLoadingListener listener) {
        loader.displayImage(uri, view, options, listener);
    }

    /**
     * Decodes on the calling thread; null when the image cannot be read.
     */
    public Bitmap loadBitmap(String uri, ImageSize size) {
        return loader.loadImageSync(uri, size, options);
    }
}
