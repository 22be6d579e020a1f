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
        // It acts only while dialogInterface is still the manager's current dialog, and dismisses
        // it only if it is still showing; a dialog that a newer one has replaced is left alone.
        if (dialogManager.processDialog != dialogInterface)
        {
            return;
        }
        if (dialogManager.processDialog != null && dialogManager.processDialog.isShowing()) 
        {
        	dialogManager.processDialog.dismiss();
        }
        dialogManager.processDialog = null;
    }
}
