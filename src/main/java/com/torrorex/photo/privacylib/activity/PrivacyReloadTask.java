package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces photoList with every record from PhotoRepository, then signals 36.
 */
class PrivacyReloadTask implements Runnable {
    final PrivacyActivity activity;

    PrivacyReloadTask(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void run() {

        // The grid's list is replaced on the UI thread, never while the grid reads it.
        final List<MediaRecord> list = new ArrayList<MediaRecord>(PhotoRepository.loadAll(this.activity.context));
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
