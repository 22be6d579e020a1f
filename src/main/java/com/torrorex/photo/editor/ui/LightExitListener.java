/*
 * Handles the closing of the light screen's exit-confirmation dialog: a confirmed answer saves the
 * adjusted image, and anything else finishes the activity unsaved.
 */
package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

class LightExitListener implements DialogInterface.OnDismissListener {

	final LightActivity lightActivity;

	LightExitListener(LightActivity lightActivity) {
		this.lightActivity = lightActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (lightActivity.exitDialog.confirmed)
			lightActivity.saveImage();
		else
			lightActivity.finish();
	}

}
