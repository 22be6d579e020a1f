/*
 * Delete-confirmation callback for the privacy screen: a confirmed click calls
 * PrivacyActivity.startDelete and nothing else.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.listener.DeleteListener;

class PrivacyClickListener implements DeleteListener {
    final PrivacyActivity activity;

    PrivacyClickListener(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void onClick() {

        this.activity.startDelete();
    }
}
