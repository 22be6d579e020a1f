package com.torrorex.photo.editor.ui.doodle;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A shape laid over the doodle that takes its own touches until it is flattened onto the paint
 * layer.
 */
public interface GeometryShape {
    void draw(Canvas canvas);

    boolean contains(float x, float y);

    void onTouch(MotionEvent event);
}
