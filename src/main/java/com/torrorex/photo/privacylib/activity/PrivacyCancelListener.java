/*
 * When the privacy screen's dialog is cancelled, it forwards to PrivacyActivity.cancelTask; the
 * dialog argument is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.DialogInterface;

class PrivacyCancelListener implements DialogInterface.OnCancelListener {
    final PrivacyActivity activity;

    PrivacyCancelListener(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        this.activity.cancelTask();
    }
}
