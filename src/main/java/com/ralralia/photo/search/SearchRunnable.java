/*
 * Searches for the activity's keyword after normalizing it, filling photoMap and posting progress
 * to the activity's handler.
 */
package com.ralralia.photo.search;

class SearchRunnable implements Runnable {
	SearchActivity activity;

	SearchRunnable(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SearchData.searchPhotos(SearchKeywords.normalizeKeyword(activity.keyword), activity.handler, activity.photoMap, activity.searchList);
	}
}
