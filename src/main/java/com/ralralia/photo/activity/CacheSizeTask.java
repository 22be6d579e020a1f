package com.ralralia.photo.activity;

import java.io.File;

/**
 * Measures the app's cache folder for the settings' clear-cache row: message 1 shows the size.
 */
class CacheSizeTask implements Runnable {
    private final SettingActivity activity;

    CacheSizeTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cacheSize = sizeOf(activity.getCacheDir());
        activity.mHandler.sendEmptyMessage(1);
    }

    /** Bytes of the files in the folder and its subfolders. */
    static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
