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
        // It acts on the manager's current field, not on dialogInterface, and dismisses only if
        // that dialog is still showing.
        if (dialogManager.deleteMediaDialog != null && dialogManager.deleteMediaDialog.isShowing()) 
        {
        	dialogManager.deleteMediaDialog.dismiss();
        }
        dialogManager.deleteMediaDialog = null;
    }
}
