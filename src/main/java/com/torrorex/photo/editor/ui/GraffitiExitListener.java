/*
 * On dismissal of the graffiti screen's exit-confirmation dialog, saves the drawing when the
 * dialog's confirmed flag is set, and otherwise finishes the activity and discards it.
 */
package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

class GraffitiExitListener implements DialogInterface.OnDismissListener {

	final GraffitiActivity graffitiActivity;

	GraffitiExitListener(GraffitiActivity graffitiActivity) {
		this.graffitiActivity = graffitiActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (graffitiActivity.exitDialog.confirmed)
			graffitiActivity.saveGraffiti();
		else
			graffitiActivity.finish();
	}

}
