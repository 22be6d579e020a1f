package com.torrorex.photo.decorate.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch, so the photo under the frame stays where it was laid out.
 */
public class BlockTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
