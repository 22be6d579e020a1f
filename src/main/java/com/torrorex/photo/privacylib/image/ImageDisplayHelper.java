package com.torrorex.photo.privacylib.image;

import android.content.Context;
import android.widget.ImageView;

import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Shows a thumbnail at a given size, for the gallery's delete dialogs.
 */
public class ImageDisplayHelper {
    private static ImageDisplayHelper instance;
    private final ImageLoaderProvider loader;

    private ImageDisplayHelper(Context context) {
        loader = ImageLoaderProvider.getInstance(context);
    }

    public static synchronized ImageDisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayHelper(context);
        }
        return instance;
    }

    public void display(String uri, ImageView view, ImageSize size) {
        loader.displayImage(uri, view, size);
    }
}
