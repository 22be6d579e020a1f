package com.torrorex.photo.editor.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity when the dialog's button is pressed.
 */
class ActivityExitListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    ActivityExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
