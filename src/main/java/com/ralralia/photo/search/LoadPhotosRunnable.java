/*
 * Fills photoMap with the photos of one type, posting search messages to the activity's handler as
 * it finds them.
 */
package com.ralralia.photo.search;

class LoadPhotosRunnable implements Runnable {
	SearchActivity activity;
	int type;
	LoadPhotosRunnable(SearchActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void run() {
		PhotoDateLoader.loadPhotosOfType(type, activity.handler, activity.photoMap);
	}
}
