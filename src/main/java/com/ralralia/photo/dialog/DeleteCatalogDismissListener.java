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
        // It acts only while dialogInterface is still the manager's current dialog, and dismisses
        // it only if it is still showing; a dialog that a newer one has replaced is left alone.
        if (dialogManager.deleteCatalogDialog != dialogInterface)
        {
            return;
        }
        if (dialogManager.deleteCatalogDialog != null && dialogManager.deleteCatalogDialog.isShowing()) 
        {
        	dialogManager.deleteCatalogDialog.dismiss();
        }
        dialogManager.deleteCatalogDialog = null;
    }
}
