package com.ralralia.photo.ui;

import android.graphics.RectF;

import com.ralralia.photo.glrenderer.GLCanvas;

/**
 * Something with a size that draws itself onto a GLCanvas.
 */
public interface GLTextureSource {

    int getWidth();

    int getHeight();

    void draw(GLCanvas canvas, int x, int y, int width, int height);

    void clear();

    void recycle();

    /** Draws the part src of the source into tar. */
    void drawMapped(GLCanvas canvas, RectF src, RectF tar);
}
