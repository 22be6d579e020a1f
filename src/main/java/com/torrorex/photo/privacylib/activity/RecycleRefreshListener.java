/*
 * When the recycle dialog reports it has finished, this callback calls
 * RecycleActivity.startRestoreTask.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.dialog.BaseDialog;

class RecycleRefreshListener implements BaseDialog.FinishCallback {
    final RecycleActivity activity;

    RecycleRefreshListener(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void onFinish() {

        this.activity.startRestoreTask();
    }
}
