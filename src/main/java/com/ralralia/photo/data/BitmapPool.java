package com.ralralia.photo.data;

import android.graphics.Bitmap;

/**
 * Where decoded pictures go when they are no longer shown.
 */
public class BitmapPool {

    private static final BitmapPool instance = new BitmapPool();

    public static BitmapPool getInstance() {
        return instance;
    }

    public void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
