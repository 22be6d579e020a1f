/*
 * A tap searches for the clicked view's tag: the box is cleared, gets the tag text, then is
 * searched; the tag must be non-null.
 */
package com.ralralia.photo.search;

import android.view.View;

class TagClickListener implements View.OnClickListener {
	SearchActivity activity;
	TagClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String tag = v.getTag().toString();
		activity.searchInput.setText("");
		activity.searchInput.append(tag);
		activity.performSearch();
	}
}
