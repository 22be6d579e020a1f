package com.torrorex.photo.editor.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to compare: pressing shows the original picture and releasing shows the beautified one.
 */
class WhiteningTouchListener implements View.OnTouchListener {

	final SkinActivity skinActivity;

	WhiteningTouchListener(SkinActivity skinActivity) {
		this.skinActivity = skinActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			skinActivity.photoView.setImageBitmap(skinActivity.originalBitmap);
			break;
		case MotionEvent.ACTION_UP:
			skinActivity.photoView.setImageBitmap(skinActivity.processedBitmap);
			break;
		default:
			break;
		}
		return true;
	}
}
