/*
 * When the dialog it is attached to is cancelled, it forwards to InvadeActivity.cancelTask; the
 * dialog argument itself is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.DialogInterface;

class InvadeDialogCancelListener implements DialogInterface.OnCancelListener {
    final InvadeActivity activity;

    InvadeDialogCancelListener(InvadeActivity invadeActivity) {

        this.activity = invadeActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        this.activity.cancelTask();
    }
}
