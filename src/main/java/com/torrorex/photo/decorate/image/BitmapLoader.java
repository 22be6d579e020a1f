package com.torrorex.photo.decorate.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Decodes pictures on the calling thread through the image loader.
 */
public class BitmapLoader {

    private static final BitmapLoader instance = new BitmapLoader();

    /**
     * Configures the shared image loader on first use.
     */
    public static BitmapLoader getInstance(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return instance;
    }

    public Bitmap loadBitmap(String uri, ImageSize size, DisplayImageOptions options) {
        return ImageLoader.getInstance().loadImageSync(uri, size, options);
    }
}
