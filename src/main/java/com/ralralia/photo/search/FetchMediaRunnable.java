/*
 * Stores SearchData's located photos on the activity, then posts LOCATION_TASK_DONE so
 * SearchHandler builds location views from them.
 */
package com.ralralia.photo.search;

class FetchMediaRunnable implements Runnable {
	SearchActivity activity;

	FetchMediaRunnable(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.allPhotos = SearchData.getAllPhotos();
		activity.handler.sendEmptyMessage(SearchHandler.LOCATION_TASK_DONE);
	}
}
