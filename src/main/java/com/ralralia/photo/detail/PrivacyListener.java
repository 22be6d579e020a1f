/*
 * Calls the page's onPrivacyChanged when a privacy dialog reports that it has finished.
 */
package com.ralralia.photo.detail;

import com.torrorex.photo.privacylib.dialog.BaseDialog;

class PrivacyListener implements BaseDialog.FinishCallback {
    PrivacyListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onFinish() {
        owner.onPrivacyChanged();
    }
}
