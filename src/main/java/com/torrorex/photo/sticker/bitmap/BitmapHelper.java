package com.torrorex.photo.sticker.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the sticker views.
 */
public class BitmapHelper {

    /**
     * A new bitmap mirrored top to bottom (vertical) or left to right.
     */
    public static Bitmap flipBitmap(Bitmap source, boolean vertical) {
        Matrix matrix = new Matrix();
        if (vertical) {
            matrix.setScale(1, -1);
        } else {
            matrix.setScale(-1, 1);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
