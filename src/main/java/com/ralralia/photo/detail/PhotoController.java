package com.ralralia.photo.detail;

import com.ralralia.photo.ui.GLRoot;
import com.ralralia.photo.ui.GLView;
import com.ralralia.photo.ui.ViewPanel;

/**
 * Runs the photo page's view on the root's handler: hides and shows its panel of bars, and draws
 * the page again when its scene has changed.
 */
class PhotoController {

    static final int MSG_HIDE_PANEL = 1;
    static final int MSG_SHOW_PANEL = 2;
    static final int MSG_RUN = 3;

    final ViewPanel viewPanel;
    final ControllerHandler handler;
    private final GLView view;

    PhotoController(GLRoot root, GLView view, ViewPanel viewPanel) {
        this.view = view;
        this.viewPanel = viewPanel;
        handler = new ControllerHandler(this, root);
    }

    GLView getGLView() {
        return view;
    }

    void updateView() {
        view.invalidate();
    }
}
