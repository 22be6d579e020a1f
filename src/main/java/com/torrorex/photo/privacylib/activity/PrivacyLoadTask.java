package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.util.FileConstants;

/**
 * Replaces privacyItems with FileConstants.getFileList() and signals 36, the same message
 * PrivacyReloadTask sends.
 */
class PrivacyLoadTask implements Runnable {
    final PrivacyActivity activity;

    PrivacyLoadTask(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void run() {

        this.activity.privacyItems.clear();
        this.activity.privacyItems.addAll(FileConstants.getFileList());
        this.activity.handler.sendEmptyMessage(36);
    }
}
