package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;

import java.util.ArrayList;
import java.util.List;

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

        // The grid's list is replaced on the UI thread, never while the grid reads it.
        final List<MediaRecord> list = new ArrayList<MediaRecord>(FileConstants.getFileList());
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.photoList.clear();
                activity.photoList.addAll(list);
                activity.handler.sendEmptyMessage(36);
            }
        });
    }
}
