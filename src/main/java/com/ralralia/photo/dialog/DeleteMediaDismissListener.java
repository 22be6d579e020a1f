package com.ralralia.photo.dialog;

import android.content.DialogInterface;

/**
 * Clears DialogManager.deleteMediaDialog when a delete media dialog closes.
 */
class DeleteMediaDismissListener implements DialogInterface.OnDismissListener
{
    final DialogManager dialogManager;

    DeleteMediaDismissListener(DialogManager dialogManager) 
    {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) 
    {
        // It acts only while dialogInterface is still the manager's current dialog, and dismisses
        // it only if it is still showing; a dialog that a newer one has replaced is left alone.
        if (dialogManager.deleteMediaDialog != dialogInterface)
        {
            return;
        }
        if (dialogManager.deleteMediaDialog != null && dialogManager.deleteMediaDialog.isShowing()) 
        {
        	dialogManager.deleteMediaDialog.dismiss();
        }
        dialogManager.deleteMediaDialog = null;
    }
}
