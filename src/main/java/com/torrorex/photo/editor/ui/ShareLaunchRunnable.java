/*
 * Runs once the image has been saved: it reports the saved path, opens ShareActivity with that
 * path as the file-path extra, clears the saving flag, closes the progress dialog and finishes the
 * editing activity.
 */
package com.torrorex.photo.editor.ui;

import android.app.Activity;
import android.content.Intent;

class ShareLaunchRunnable implements Runnable {

	final BaseActivity activity;
	final String imagePath;

	ShareLaunchRunnable(BaseActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {

		activity.onStatusMessage(imagePath);

		final Intent intent = new Intent(activity.context, ShareActivity.class);
		intent.putExtra(ShareActivity.EXTRA_SHARE_URL, imagePath);
		activity.startActivity(intent);

		activity.saving = false;
		activity.progressDialog.dismiss();
		((Activity)activity.context).finish();
	}
}
