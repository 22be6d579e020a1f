/*
 * When the dialog it is attached to is cancelled, it forwards to PrivacyActivity.cancelTask; the
 * dialog argument is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.DialogInterface;

class PrivacyDialogCancelListener implements DialogInterface.OnCancelListener {
    final PrivacyActivity activity;

    PrivacyDialogCancelListener(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        this.activity.cancelTask();
    }
}
