/*
 * Builds the MosaicView for a bitmap off the UI thread, then posts MosaicAttachRunnable to put it
 * on screen.
 */
package com.torrorex.photo.editor.ui;

import android.graphics.Bitmap;

import com.torrorex.photo.editor.ui.mosaic.MosaicView;

class MosaicLoadThread extends Thread {

	final MosaicActivity mosaicActivity;
	final Bitmap bitmap;

	MosaicLoadThread(MosaicActivity mosaicActivity, Bitmap bitmap) {
		this.mosaicActivity = mosaicActivity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		try {
			// If construction throws, the field keeps whatever it held before, and the attach step
			// finishes the activity when that is null.
			mosaicActivity.mosaicView = new MosaicView(mosaicActivity.context,
					bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mosaicActivity.runOnUiThread(new MosaicAttachRunnable(this));
	}
}
