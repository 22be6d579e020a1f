package com.ralralia.photo.search;

import android.content.Context;

public class SearchHelper {

	public SearchHelper(Context ctx) {
	}

	/**
	 * SearchHandler calls this after every SEARCH_DONE message.
	 */
	public void refresh() {
	}

	public void release() {
	}

}
