package com.torrorex.photo.privacylib.dialog;

import android.content.DialogInterface;

class ProcessDismissListener implements DialogInterface.OnDismissListener {

    final DialogManager manager;

    ProcessDismissListener(DialogManager dialogManager) {

        this.manager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Runs once the dialog has closed; clearing the reference makes later updateProcess calls
        // do nothing. A late callback from a dialog that a newer one has replaced does nothing.
        if (manager.processDialog != dialog) {
            return;
        }
        if (manager.processDialog != null && manager.processDialog.isShowing()) {
            manager.processDialog.dismiss();
        }
        manager.processDialog = null;
    }

}
