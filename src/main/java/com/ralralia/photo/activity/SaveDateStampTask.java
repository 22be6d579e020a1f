package com.ralralia.photo.activity;

import com.ralralia.photo.media.NetworkSyncHelper;
import com.ralralia.photo.media.PreferenceUtil;

/**
 * Keeps the day of this launch, so the daily work runs once a day, and sends the day's usage
 * report (it waits for a network when there is none).
 */
class SaveDateStampTask extends Thread {
    private final SplashActivity activity;
    private final String stamp;

    SaveDateStampTask(SplashActivity activity, String stamp) {
        this.activity = activity;
        this.stamp = stamp;
    }

    @Override
    public void run() {
        PreferenceUtil.saveDateStamp(activity, stamp);
        NetworkSyncHelper.sync(activity);
    }
}
