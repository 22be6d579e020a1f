/*
 * When the movie screen's exit-confirmation dialog closes, a confirmed answer saves the cropped
 * frame, and anything else finishes the activity.
 */
package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

class MovieExitListener implements DialogInterface.OnDismissListener {

	final MovieActivity movieActivity;

	MovieExitListener(MovieActivity movieActivity) {
		this.movieActivity = movieActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (movieActivity.exitDialog.confirmed)
			movieActivity.saveCroppedImage();
		else
			movieActivity.finish();
	}

}
