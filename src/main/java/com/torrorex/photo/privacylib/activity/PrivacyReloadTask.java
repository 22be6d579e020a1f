package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.data.PhotoRepository;

/**
 * Sends every record from PhotoRepository with message 36, which puts them in photoList.
 */
class PrivacyReloadTask implements Runnable {
    final PrivacyActivity activity;

    PrivacyReloadTask(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void run() {

        this.activity.handler.obtainMessage(36, PhotoRepository.loadAll(this.activity.context)).sendToTarget();
    }
}
