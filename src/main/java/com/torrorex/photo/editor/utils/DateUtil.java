package com.torrorex.photo.editor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps.
 */
public class DateUtil {

    /**
     * The day of the date, e.g. 2024-01-05.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
