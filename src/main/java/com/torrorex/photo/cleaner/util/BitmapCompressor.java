package com.torrorex.photo.cleaner.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

    /**
     * The bitmap as it looks after JPEG compression at the given quality (0 to 100); the source is
     * returned when it can't be compressed.
     */
    public static Bitmap compress(Context context, Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)) {
            return bitmap;
        }
        byte[] data = bytes.toByteArray();
        Bitmap compressed = BitmapFactory.decodeByteArray(data, 0, data.length);
        return compressed == null ? bitmap : compressed;
    }
}
