package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.data.PhotoRepository;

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

        this.activity.photoList.clear();
        this.activity.photoList.addAll(PhotoRepository.loadAll(this.activity.context));
        this.activity.handler.sendEmptyMessage(36);
    }
}
