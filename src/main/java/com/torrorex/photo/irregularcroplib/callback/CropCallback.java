package com.torrorex.photo.irregularcroplib.callback;

import com.torrorex.photo.editor.callback.EditCallback;

/**
 * What the irregular crop view tells the crop screen: the editor's crop view callbacks.
 */
public interface CropCallback extends EditCallback {
}
