/*
 * Runs the failed-save path for the collage screen: it closes the screen's loading dialog, shows
 * the save-failed toast and clears its saving flag.
 */
package com.torrorex.photo.collagewiz.ui.activity;

import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.util.ToastUtils;

class SaveFailedRunnable implements Runnable {
    final CollageActivity activity;

    SaveFailedRunnable(CollageActivity collageActivity) {
        activity = collageActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        ToastUtils.showToast(activity, R2.String.collage_picture_saved_failed);
        activity.saving = false;
    }
}
