package com.ralralia.photo.activity;

import com.torrorex.photo.cleaner.tasks.ClearCacheTask;

/**
 * The cleaner's cache clearing for the settings' clear-cache row: message 2 reports the bytes freed.
 */
class CacheClearTask extends ClearCacheTask {
    private final SettingActivity activity;

    CacheClearTask(SettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void doWork() {
        long size = CacheSizeTask.sizeOf(activity.getCacheDir());
        super.doWork();
        activity.cacheSize = 0;
        activity.mHandler.obtainMessage(2, size).sendToTarget();
    }
}
