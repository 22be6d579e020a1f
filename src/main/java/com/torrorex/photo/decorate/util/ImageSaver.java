package com.torrorex.photo.decorate.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.torrorex.photo.editor.util.ImageUtils;

/**
 * Saves a picture on a worker thread (PNG for a .png path, JPEG otherwise) into the gallery and
 * tells the listener on that thread.
 */
public class ImageSaver {

    /**
     * Why a save failed.
     */
    public enum ImageSaveResult {
        NO_BITMAP, WRITE_FAILED
    }

    public interface ImageSaveListener {
        void onSaveSuccess(String path);

        void onSaveFailed(ImageSaveResult result);
    }

    public static void save(Context context, Bitmap bitmap, String path, final ImageSaveListener listener) {
        ImageUtils.saveImage(context, bitmap, path, new ImageUtils.ImageSaveListener() {
            @Override
            public void onShareImage(String path) {
                listener.onSaveSuccess(path);
            }

            @Override
            public void onSaveFailed(ImageUtils.ImageSaveResult result) {
                listener.onSaveFailed(ImageSaveResult.valueOf(result.name()));
            }
        });
    }
}
