package com.ralralia.photo.glrenderer;

import android.graphics.Bitmap;

/**
 * A bitmap that the GL layer draws.
 */
public class GLTextureBitmap {

    final Bitmap bitmap;

    public GLTextureBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** Draws the whole bitmap scaled into the rectangle (x, y, width, height). */
    public void draw(GLCanvas canvas, int x, int y, int width, int height) {
        canvas.drawBitmap(this, x, y, width, height);
    }

    public void recycle() {
        bitmap.recycle();
    }
}
