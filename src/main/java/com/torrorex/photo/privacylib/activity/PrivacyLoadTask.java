package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.util.FileConstants;

/**
 * Replaces photoList with FileConstants.getFileList() and signals 36, the same message
 * PrivacyReloadTask sends.
 */
class PrivacyLoadTask implements Runnable {
    final PrivacyActivity activity;

    PrivacyLoadTask(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void run() {

        this.activity.photoList.clear();
        this.activity.photoList.addAll(FileConstants.getFileList());
        this.activity.handler.sendEmptyMessage(36);
    }
}
