package com.ralralia.photo.dialog;

import android.content.DialogInterface;

/**
 * Clears DialogManager.deleteCatalogDialog when a delete catalog dialog closes.
 */
class DeleteCatalogDismissListener implements DialogInterface.OnDismissListener
{
    final DialogManager dialogManager;

    DeleteCatalogDismissListener(DialogManager dialogManager) 
    {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) 
    {
        // It acts on the manager's current field, not on dialogInterface, and dismisses only if
        // that dialog is still showing.
        if (dialogManager.deleteCatalogDialog != null && dialogManager.deleteCatalogDialog.isShowing()) 
        {
        	dialogManager.deleteCatalogDialog.dismiss();
        }
        dialogManager.deleteCatalogDialog = null;
    }
}
