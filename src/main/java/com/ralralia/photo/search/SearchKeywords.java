package com.ralralia.photo.search;

import java.util.Locale;

public class SearchKeywords {
	/**
	 * SearchRunnable passes every keyword through this method before searching. It trims the
	 * keyword, joins runs of blanks into one space and lower-cases it; null gives "".
	 */
	public static String normalizeKeyword(String keyword) {
	    if (keyword == null) {
	        return "";
	    }
	    return keyword.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
	}

	/** True when something is left to search for after normalizing. */
	public static boolean isSearchable(String keyword) {
	    return !normalizeKeyword(keyword).isEmpty();
	}
}
