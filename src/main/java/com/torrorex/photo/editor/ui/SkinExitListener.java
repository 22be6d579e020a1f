package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

/**
 * Once the exit dialog closes, a confirmed choice saves the beautified picture; any other
 * dismissal closes without saving.
 */
class SkinExitListener implements DialogInterface.OnDismissListener {

	final SkinActivity skinActivity;

	SkinExitListener(SkinActivity skinActivity) {
		this.skinActivity = skinActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (skinActivity.exitDialog.confirmed)
			skinActivity.saveBitmap(skinActivity.processedBitmap);
		else
			skinActivity.finish();
	}
}
