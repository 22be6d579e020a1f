package com.torrorex.photo.privacylib.dialog;

import android.content.DialogInterface;

class DeleteDismissListener implements DialogInterface.OnDismissListener {

    final DialogManager manager;

    DeleteDismissListener(DialogManager dialogManager) {

        this.manager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Clears the manager's reference once the dialog closes, however it was closed.
        if (manager.deleteDialog != null && manager.deleteDialog.isShowing()) {
            manager.deleteDialog.dismiss();
        }
        manager.deleteDialog = null;
    }

}
