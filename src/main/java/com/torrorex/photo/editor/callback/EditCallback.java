package com.torrorex.photo.editor.callback;

import android.graphics.Bitmap;

/**
 * What the irregular crop views tell their screen: a region was drawn, its cropped preview is
 * ready, or the cropped picture was saved.
 */
public interface EditCallback {
    /**
     * The cropped picture's file, or null when nothing was saved.
     */
    void onSaved(String path);

    /**
     * The drawn region applied to the picture, or null when it failed.
     */
    void onCropResult(Bitmap bitmap);

    /**
     * A freehand region was drawn.
     */
    void onIrregularReset();
}
