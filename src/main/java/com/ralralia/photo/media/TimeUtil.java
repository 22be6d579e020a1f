package com.ralralia.photo.media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the details dialog.
 */
public class TimeUtil {

    /** A time in milliseconds; a time in seconds (10 digits or fewer) is scaled up. */
    public static long parseTime(long time) {
        return time > 0 && time < 10000000000L ? time * 1000 : time;
    }

    /** E.g. "2024-01-05 09:15". */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
