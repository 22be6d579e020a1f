package com.torrorex.photo.decorate.ui.fragment;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.util.ToastUtils;

/**
 * Runs after a save fails: hides the progress, shows the failure toast and allows another save.
 */
class SaveFailedRunnable implements Runnable {

    final PhotoFrameFragment fragment;

    SaveFailedRunnable(PhotoFrameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dialogManager.dismissLoading();
        ToastUtils.showToast(fragment.context, R2.String.decorate_picture_saved_failed);
        fragment.saving = false;
    }
}
