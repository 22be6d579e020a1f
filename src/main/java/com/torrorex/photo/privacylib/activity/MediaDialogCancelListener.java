/*
 * When the media screen's dialog is cancelled, it forwards to MediaActivity.cancelOperation; the
 * dialog argument is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.DialogInterface;

class MediaDialogCancelListener implements DialogInterface.OnCancelListener {
    final MediaActivity activity;

    MediaDialogCancelListener(MediaActivity mediaActivity) {

        this.activity = mediaActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        this.activity.cancelOperation();
    }
}
