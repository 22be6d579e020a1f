/*
 * Claims every touch on its view; returning true keeps the view's own touch handling from running.
 */
package com.ralralia.photo.search;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	SearchActivity activity;
	ConsumeTouchListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
