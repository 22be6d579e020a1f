package com.ralralia.photo.search;

public class SearchKeywords {
	/**
	 * SearchRunnable passes every keyword through this method before searching.
	 */
	public static String normalizeKeyword(String keyword) {
	    return null;
	}

	public static boolean isSearchable(String keyword) {
	    return false;
	}
}
