/*
 * Keeps up to three full-size bitmap states in a ring of preallocated snapshots: current is the
 * visible state, and oldest and latest bound how far undo and redo may go. push, undo and redo
 * copy pixels through one shared int buffer sized from CanvasSize, so that size must not change
 * between reset and later calls. Slot 0 starts transparent, so undoing after a single push
 * restores an empty layer.
 */
package com.torrorex.photo.editor.ui.doodle;

import android.graphics.Bitmap;

public class UndoHistory {
    /**
     * Three slots allow at most two undo steps.
     */
    private final int CAPACITY = 3;

    private int oldest, latest, current;
    private int[] pixels = null;
    private Bitmap[] snapshots = null;

    public UndoHistory() {
        reset();
    }

    public void clear() {
        release();
        reset();
    }

    public void push(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // If current sits just behind oldest in the ring, advancing would overwrite the oldest
        // state, so oldest moves on first; from 0, 0, 0, three pushes take current to 1, 2, then
        // 0, with oldest moving to 1.
        if ((oldest - current + CAPACITY) % CAPACITY == 1) {
            oldest = (oldest + 1) % CAPACITY;
        }
        current = (current + 1) % CAPACITY;
        // A push discards any states that could have been redone.
        latest = current;

        bitmap.getPixels(pixels,
                0,
                CanvasSize.width,
                0,
                0,
                CanvasSize.width,
                CanvasSize.height);

        snapshots[current].setPixels(pixels,
                0,
                CanvasSize.width,
                0,
                0,
                CanvasSize.width,
                CanvasSize.height);
    }

    public boolean isAtOldest() {
        return current == oldest;
    }

    /**
     * 获取上一帧
     */
    public void undo(Bitmap bitmap) {
        // No bounds check here; callers test isAtOldest first.
        current = (current - 1 + CAPACITY) % CAPACITY;
        snapshots[current].getPixels(pixels,
                0,
                CanvasSize.width,
                0,
                0,
                CanvasSize.width,
                CanvasSize.height);

        bitmap.setPixels(pixels,
                0,
                CanvasSize.width,
                0,
                0,
                CanvasSize.width,
                CanvasSize.height);
    }

    public boolean isAtLatest() {
        return current == latest;
    }

    /**
     * 获取下一帧
     */
    public void redo(Bitmap bitmap) {
        // No bounds check here; callers test isAtLatest first.
        current = (current + 1) % CAPACITY;
        snapshots[current].getPixels(pixels,
                0,
                CanvasSize.width,
                0,
                0,
                CanvasSize.width,
                CanvasSize.height);

        bitmap.setPixels(pixels,
                0,
                CanvasSize.width,
                0,
                0,
                CanvasSize.width,
                CanvasSize.height);
    }

    public void release() {
        // Afterwards the object cannot be used until clear calls reset.
        pixels = null;
        for (int i = 0; i < snapshots.length; ++i) {
            snapshots[i].recycle();
        }
    }

    private void reset() {
        snapshots = new Bitmap[CAPACITY];
        for (int i = 0; i < snapshots.length; ++i) {
            snapshots[i] = Bitmap.createBitmap(CanvasSize.width, CanvasSize.height, Bitmap.Config.ARGB_8888);
        }

        pixels = new int[CanvasSize.width * CanvasSize.height];
        latest = 0;
        current = 0;
        oldest = 0;
    }
}
