/*
 * Passes a dialog cancellation on to the owning page by calling its onDialogCancelled method, and
 * keeps no state of its own.
 */
package com.ralralia.photo.detail;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
    CancelDialogListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.onDialogCancelled();
    }
}
