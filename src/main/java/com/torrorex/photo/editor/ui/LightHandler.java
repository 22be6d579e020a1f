/*
 * Applies the light screen's background results by message code: 1 shows a new preview, while 2
 * and 3 end a save.
 */
package com.torrorex.photo.editor.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.torrorex.photo.editor.util.ActivityUtil;

class LightHandler extends Handler {

	final LightActivity lightActivity;

	LightHandler(LightActivity lightActivity) {
		this.lightActivity = lightActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Bitmap bmpAdjusted = (Bitmap) msg.obj;
			// A null bitmap in obj leaves the previous preview showing.
			if (null != bmpAdjusted)
				lightActivity.previewView.setImageBitmap(bmpAdjusted);
		} else if (msg.what == 2) {
			lightActivity.progressDialog.dismiss();
			lightActivity.setResult(Activity.RESULT_OK);
			lightActivity.finish();
		} else if (msg.what == 3) {
			// Unlike code 2, no RESULT_OK is set before finishing.
			lightActivity.progressDialog.dismiss();
			ActivityUtil.finishActivity(lightActivity, false);
		}
	}
}
