/*
 * Press-and-hold comparison: touching the preview shows the original bitmap, and lifting the
 * finger restores the adjusted one.
 */
package com.torrorex.photo.editor.ui;

import android.view.MotionEvent;
import android.view.View;

class LightTouchListener implements View.OnTouchListener {

	final LightActivity lightActivity;

	LightTouchListener(LightActivity lightActivity) {
		this.lightActivity = lightActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lightActivity.previewView
					.setImageBitmap(lightActivity.originalBitmap);
			break;
		case MotionEvent.ACTION_UP:
			lightActivity.previewView
					.setImageBitmap(lightActivity.adjustedBitmap);
			break;
		default:
			break;
		}

		// Consuming the down event is what makes the view deliver the matching up event.
		return true;
	}

}
