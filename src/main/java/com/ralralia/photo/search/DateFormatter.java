package com.ralralia.photo.search;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	public static final String EMPTY_TEXT = "";
	/**
	 * DateHeaderTask passes EMPTY_TEXT here and drops null or empty results. The month of the
	 * date as "yyyy.MM" (e.g. "2024.04"); nullDate when there is no date.
	 */
	public static String formatDate(Date date, String nullDate) {
		if (date == null) {
			return nullDate;
		}
		return new SimpleDateFormat("yyyy.MM", Locale.ROOT).format(date);
	}
}
