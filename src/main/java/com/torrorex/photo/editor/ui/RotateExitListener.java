package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

/**
 * Once the exit dialog closes, a confirmed choice saves the turned image; any other dismissal
 * closes without saving.
 */
class RotateExitListener implements DialogInterface.OnDismissListener {

	final RotateActivity rotateActivity;

	RotateExitListener(RotateActivity rotateActivity) {
		this.rotateActivity = rotateActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (rotateActivity.exitDialog.confirmed)
			rotateActivity.saveRotated();
		else
			rotateActivity.finish();
	}

}
