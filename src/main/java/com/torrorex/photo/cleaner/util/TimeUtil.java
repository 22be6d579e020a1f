package com.torrorex.photo.cleaner.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** The day of the date, e.g. "2024-04-12". */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** The hour of the day now, "00" to "23". */
    public static String getCurrentHour() {
        return new SimpleDateFormat("HH", Locale.US).format(new Date());
    }
}
