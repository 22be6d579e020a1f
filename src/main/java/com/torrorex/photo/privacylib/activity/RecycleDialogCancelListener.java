/*
 * When the dialog it is attached to is cancelled, it forwards to RecycleActivity.cancelTask; the
 * dialog argument is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.DialogInterface;

class RecycleDialogCancelListener implements DialogInterface.OnCancelListener {
    final RecycleActivity activity;

    RecycleDialogCancelListener(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        this.activity.cancelTask();
    }
}
