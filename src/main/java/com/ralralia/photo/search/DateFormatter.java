package com.ralralia.photo.search;

import java.util.Date;

public class DateFormatter {
	public static final String EMPTY_TEXT = "";
	/**
	 * DateHeaderTask passes EMPTY_TEXT here and drops null or empty results.
	 */
	public static String formatDate(Date date, String nullDate) {
		return null;
	}
}
