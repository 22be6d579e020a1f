/*
 * Keeps up to 15 stickers in an array in paint order, index 0 drawn first and the last one on top,
 * and remembers which one a touch selected. hitTest must select a sticker before dispatchTouch or
 * any of the selected-sticker methods, all of which index items[selected]. After a sticker gesture
 * a fade runs, during which hitTest reports 1 and selects nothing; drawAll ends it after 75 draws.
 */
package com.torrorex.photo.editor.ui.doodle;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

public class StickerManager {
    private final int FADE_FRAMES = 75;
    private Sticker[] items;
    private int capacity = 15;
    private int count = 0;
    private PaintView view;
    private boolean fading;
    private int fadeFrame;
    private int selected = -1;

    public StickerManager(PaintView view) {
        items = new Sticker[capacity];
        this.view = view;
        fading = false;
        fadeFrame = 0;
    }

    public boolean add(Sticker item) {
        boolean ok = false;
        if (capacity > count) {
            // Slots fill in order; once all 15 are used, add returns false and keeps nothing.
            items[count++] = item;
            ok = true;
        }
        return ok;
    }

    public void toggleSelectedLock() {
        items[selected].toggleLock();
    }

    /**
     * Moves the selected sticker to the last slot, which drawAll paints last and hitTest checks
     * first, keeping the others in order; selected follows it.
     */
    public void moveSelectedToBack() {
        Sticker s = items[selected];
        for (int i = selected; i < count - 1; ++i) {
            items[i] = items[i + 1];
        }
        items[count - 1] = s;
        selected = count - 1;
    }

    public void flipSelected() {
        items[selected].flipHorizontal();
    }

    public void commitSelected() {
        // Draws the sticker permanently into the paint layer, then drops it from the list.
        items[selected].draw(view.getPaintCanvas());
        removeSelected();
    }

    public void removeSelected() {
        for (int i = selected; i < count - 1; ++i) {
            items[i] = items[i + 1];
        }
        // selected is not reset, so a new hitTest is needed before using the selected-sticker
        // methods again.
        --count;
        fading = false;
    }

    public void drawAll(Canvas c) {
        for(int i = 0; i < count; ++i) {
            items[i].draw(c);
        }

        // The fade is counted in draw calls, not time.
        if (fading) {
            ++fadeFrame;
            if (fadeFrame >= FADE_FRAMES) {
                fadeFrame = 0;
                fading = false;
            }
        }
    }

    public void setFading(boolean value, PointF p) {
        fading = value;
        // Starting a fade restarts its count at 0.
        if (fading) fadeFrame = 0;
    }

    public void dispatchTouch(MotionEvent e) {
        items[selected].onTouch(e);
    }

    /**
     * Returns 1 while fading, 0 when a sticker contains the point (selecting the
     * topmost such sticker), and -1 otherwise.
     */
    public int hitTest(float x, float y) {
        if (fading) return 1;
        for (int i = count - 1; i >= 0; i--) {
            if (items[i].containsPoint(x, y)) {
                selected = i;
                return 0;
            }
        }
        return -1;
    }

    public void recycleAll() {
        for (int i = 0; i < count; ++i) {
            items[i].bitmap.recycle();
        }
    }

}
