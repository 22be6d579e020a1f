package com.ralralia.photo.detail;

import android.graphics.RectF;

import com.ralralia.photo.glrenderer.GLCanvas;
import com.ralralia.photo.ui.GLView;

/**
 * Draws the current photo fitted into the page, following the drag of the panel.
 */
class PhotoView extends GLView {

    private final PhotoPage page;
    private BitmapTexture texture;
    private int rotation;
    private boolean idle;
    private int position;

    PhotoView(PhotoPage page) {
        this.page = page;
    }

    void setTexture(BitmapTexture texture, int rotation) {
        if (this.texture != null) {
            this.texture.recycle();
        }
        this.texture = texture;
        this.rotation = rotation;
        invalidate();
    }

    boolean isIdle() {
        return idle;
    }

    void setIdle(boolean idle) {
        this.idle = idle;
    }

    /** Which item of the switcher is in view: 0 the current one, 1 the next. */
    void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void renderBackground(GLCanvas canvas) {
        canvas.fillRect(0, 0, getWidth(), getHeight(), 0xFF000000);
        if (texture == null) {
            return;
        }
        boolean turned = rotation % 180 != 0;
        float w = turned ? texture.getHeight() : texture.getWidth();
        float h = turned ? texture.getWidth() : texture.getHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        float left = (getWidth() - w * scale) / 2 + page.overlay.panel.getOffsetX() - position * getWidth();
        float top = (getHeight() - h * scale) / 2;
        canvas.save();
        canvas.translate(left + w * scale / 2, top + h * scale / 2);
        canvas.rotate(rotation);
        float dw = texture.getWidth() * scale;
        float dh = texture.getHeight() * scale;
        texture.drawMapped(canvas, new RectF(0, 0, texture.getWidth(), texture.getHeight()),
                new RectF(-dw / 2, -dh / 2, dw / 2, dh / 2));
        canvas.restore();
    }
}
