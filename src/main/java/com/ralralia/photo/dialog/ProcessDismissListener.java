package com.ralralia.photo.dialog;

import android.content.DialogInterface;

/**
 * Clears DialogManager.processDialog when a process dialog closes.
 */
class ProcessDismissListener implements DialogInterface.OnDismissListener
{
    final DialogManager dialogManager;

    ProcessDismissListener(DialogManager dialogManager) 
    {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) 
    {
        // It acts on the manager's current field, not on dialogInterface, and dismisses only if
        // that dialog is still showing.
        if (dialogManager.processDialog != null && dialogManager.processDialog.isShowing()) 
        {
        	dialogManager.processDialog.dismiss();
        }
        dialogManager.processDialog = null;
    }
}
