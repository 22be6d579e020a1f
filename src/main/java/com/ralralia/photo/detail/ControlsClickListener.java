/*
 * Click handler that first closes the bottom edit panel of its ControlsLayer and then hides that
 * layer's controls.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.ui.GLView;

/**
 * 控制按钮监听器
 */
class ControlsClickListener implements GLView.OnClickListener {
    private final ControlsLayer owner;

    ControlsClickListener(ControlsLayer controlsLayer) {
        this.owner = controlsLayer;
    }

    @Override
    public void onClick(GLView parent) {
        owner.bottomControls.hideOperater();
        owner.hideControls();
    }

}
