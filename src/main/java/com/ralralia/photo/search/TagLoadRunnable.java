package com.ralralia.photo.search;

class TagLoadRunnable implements Runnable {
	SearchActivity activity;

	TagLoadRunnable(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// tagItems must be set before posting, because TAG_TASK_DONE reads it on the handler thread.
		activity.tagItems = SearchData.getAllTags();
		activity.handler.sendEmptyMessage(SearchHandler.TAG_TASK_DONE);
	}
}
