/*
 * Reports a failed picture save: dismisses the fragment's loading dialog, shows the save-failed
 * toast on the host activity, and clears shareInProgress so the user can try again.
 */
package com.torrorex.photo.albumjourney.activity;

import android.widget.Toast;

import com.torrorex.photo.albumjourney.R;

class SaveFailedRunnable implements Runnable {
    final BaseGuideFragment fragment;

    SaveFailedRunnable(BaseGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingManager.dismissLoading();
        Toast.makeText(fragment.hostActivity, R.string.journey_picture_saved_failed, Toast.LENGTH_SHORT).show();
        fragment.shareInProgress = false;
    }
}
