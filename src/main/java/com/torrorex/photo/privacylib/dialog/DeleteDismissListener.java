package com.torrorex.photo.privacylib.dialog;

import android.content.DialogInterface;

class DeleteDismissListener implements DialogInterface.OnDismissListener {

    final DialogManager manager;

    DeleteDismissListener(DialogManager dialogManager) {

        this.manager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Clears the manager's reference once the dialog closes, however it was closed. A late
        // callback from a dialog that a newer one has replaced does nothing.
        if (manager.deleteDialog != dialog) {
            return;
        }
        if (manager.deleteDialog != null && manager.deleteDialog.isShowing()) {
            manager.deleteDialog.dismiss();
        }
        manager.deleteDialog = null;
    }

}
