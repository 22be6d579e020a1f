/*
 * When the recycle screen's dialog is cancelled, it forwards to RecycleActivity.cancelTask; the
 * dialog argument is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.DialogInterface;

class RecycleCancelListener implements DialogInterface.OnCancelListener {
    final RecycleActivity activity;

    RecycleCancelListener(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        this.activity.cancelTask();
    }
}
