/*
 * A touch listener that absorbs all touches on its view, because returning true keeps the view's
 * own onTouchEvent from running.
 */
package com.ralralia.photo.search;

import android.view.MotionEvent;
import android.view.View;

/*
 * Consumes every touch event it receives.
 */
class SwallowTouchListener implements View.OnTouchListener {
	SearchActivity activity;
	SwallowTouchListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
