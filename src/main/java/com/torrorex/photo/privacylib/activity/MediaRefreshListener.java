/*
 * When the media dialog reports it has finished, this callback calls MediaActivity.startOperation.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.dialog.BaseDialog;

class MediaRefreshListener implements BaseDialog.FinishCallback {
    final MediaActivity activity;

    MediaRefreshListener(MediaActivity mediaActivity) {

        this.activity = mediaActivity;
    }

    @Override
    public void onFinish() {

        this.activity.startOperation();
    }
}
