package com.ralralia.photo.glrenderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws the GL layer's components and textures onto an android.graphics.Canvas.
 */
public class GLCanvas {

    private final Canvas canvas;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GLCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    public void rotate(float degrees) {
        canvas.rotate(degrees);
    }

    public void fillRect(float x, float y, float width, float height, int color) {
        Paint fill = new Paint();
        fill.setColor(color);
        canvas.drawRect(x, y, x + width, y + height, fill);
    }

    /** Draws the part src of the texture into dst. */
    public void drawTexture(GLTextureBitmap texture, RectF src, RectF dst) {
        Rect from = new Rect();
        src.round(from);
        canvas.drawBitmap(texture.bitmap, from, dst, paint);
    }

    void drawBitmap(GLTextureBitmap texture, int x, int y, int width, int height) {
        canvas.drawBitmap(texture.bitmap, null, new Rect(x, y, x + width, y + height), paint);
    }
}
