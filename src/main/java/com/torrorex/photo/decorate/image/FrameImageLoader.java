package com.torrorex.photo.decorate.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the web thumbnails of downloadable frames and stickers.
 */
public class FrameImageLoader {

    private static final FrameImageLoader instance = new FrameImageLoader();

    public static FrameImageLoader getInstance(Context context) {
        BitmapLoader.getInstance(context);
        return instance;
    }

    public void loadImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, ImageOptions.defaults());
    }
}
