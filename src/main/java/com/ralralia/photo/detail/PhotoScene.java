package com.ralralia.photo.detail;

/**
 * What the photo page shows; once it is dirty, the controller draws it again.
 */
class PhotoScene {

    final PhotoController controller;
    boolean dirty;

    PhotoScene(PhotoController controller) {
        this.controller = controller;
    }

    /** Marks the scene changed and has it drawn on the root's handler. */
    void invalidate() {
        dirty = true;
        controller.handler.obtainMessage(PhotoController.MSG_RUN, new RenderTask(this)).sendToTarget();
    }
}
