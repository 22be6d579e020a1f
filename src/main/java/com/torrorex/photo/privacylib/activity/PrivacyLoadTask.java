package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.util.FileConstants;

/**
 * Sends FileConstants.getFileList() with message 36, which puts it in photoList, the same message
 * PrivacyReloadTask sends.
 */
class PrivacyLoadTask implements Runnable {
    final PrivacyActivity activity;

    PrivacyLoadTask(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void run() {

        this.activity.handler.obtainMessage(36, FileConstants.getFileList()).sendToTarget();
    }
}
