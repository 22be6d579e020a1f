/*
 * When the privacy dialog reports it has finished, this callback starts
 * PrivacyActivity.runReduction.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.dialog.BaseDialog;

class PrivacyRefreshListener implements BaseDialog.FinishCallback {
    final PrivacyActivity activity;

    PrivacyRefreshListener(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void onFinish() {

        this.activity.runReduction();
    }
}
