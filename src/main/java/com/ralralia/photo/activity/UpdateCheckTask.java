package com.ralralia.photo.activity;

import com.ralralia.photo.license.LicenseRequest;

/**
 * Asks the update host for the newest version, as UpdateService does, and hands the answer (the
 * update JSON, or "" when the request failed) to the settings screen as message 5.
 */
class UpdateCheckTask implements Runnable {
    private final SettingActivity activity;

    UpdateCheckTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = new LicenseRequest(activity).requestLicense(activity, null);
        activity.mHandler.obtainMessage(5, result).sendToTarget();
    }
}
