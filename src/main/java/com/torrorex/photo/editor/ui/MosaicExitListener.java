/*
 * Reacts to the mosaic screen's exit-confirmation dialog closing: a confirmed choice saves the
 * mosaic, and otherwise the activity finishes without saving.
 */
package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

class MosaicExitListener implements DialogInterface.OnDismissListener {

	final MosaicActivity mosaicActivity;

	MosaicExitListener(MosaicActivity mosaicActivity) {
		this.mosaicActivity = mosaicActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (mosaicActivity.exitDialog.confirmed)
			mosaicActivity.saveMosaic();
		else
			mosaicActivity.finish();
	}
}
