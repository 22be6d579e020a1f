/*
 * Click handler for a ProcessDialog's root view. It cancels the dialog only when the dialog was
 * built with cancelable true and otherwise ignores the tap.
 */
package com.torrorex.photo.privacylib.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ProcessDialog dialog;

    CancelClickListener(ProcessDialog processDialog) {

        this.dialog = processDialog;
    }

    @Override
    public void onClick(View arg0) {

        if (dialog.cancelable) {
            dialog.cancel();
        }
    }

}
