package com.torrorex.photo.editor.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the beautified picture once a pass is done and hides the progress.
 */
class SkinHandler extends Handler {

	static final int MSG_DONE = 1;

	final SkinActivity skinActivity;

	SkinHandler(SkinActivity skinActivity) {
		this.skinActivity = skinActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_DONE) {
			if (null != skinActivity.processedBitmap)
				skinActivity.photoView.setImageBitmap(skinActivity.processedBitmap);
			skinActivity.progressDialog.dismiss();
			skinActivity.processing = false;
		}
	}
}
