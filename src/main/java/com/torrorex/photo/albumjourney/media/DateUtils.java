/*
 * Parses and formats dates with a fixed set of SimpleDateFormat patterns, and writes a photo's
 * Exif date. Each call builds its own formatter, so no formatter instance is shared between
 * callers, including the save worker thread that reaches writeExifDate. parseDate and the format
 * methods return null for null or empty input instead of throwing, and the reformat and Exif
 * helpers chain these calls, so a null input passes through as a null result.
 */
package com.torrorex.photo.albumjourney.media;

import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    /***
     * yyyy-MM-dd HH:mm:ss
     */
    public static final String dashDateTime = "yyyy-MM-dd HH:mm:ss";
    /**
     * yyyy/MM/dd HH:mm:ss
     */
    public static final String slashDateTime = "yyyy/MM/dd HH:mm:ss";
    /***
     * yyyy:MM:dd HH:mm:ss
     */
    public static final String exifDateTime = "yyyy:MM:dd HH:mm:ss";
    /***
     * yyyy.MM.dd
     */
    public static final String dotDate = "yyyy.MM.dd";
    /***
     * yyyy.M.d
     */
    public static final String dotDateShort = "yyyy.M.d";
    /***
     * yyyy.M
     */
    public static final String dotYearMonth = "yyyy.M";
    public static final String yearFormat = "yyyy";
    public static final String hourFormat = "HH";
    public static final String yearMonthChinese = "yyyy年M月";
    public static final String slashYearMonth = "yyyy/M";

    /**
     * 按指定格式解析字符串的日期时间
     */
    public static Date parseDate(String dateformat, String date) {
        // Returns null when the text is null, empty or does not match the pattern; only
        // ParseException is caught, so a malformed pattern still throws, and readExifDate relies
        // on the null to try its second pattern.
        Date macthtime = null;
        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat(dateformat);
            if (!TextUtils.isEmpty(date)) {
                macthtime = format.parse(date.toString());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return macthtime;
    }

    /**
     * The pattern has no zero padding, so both one- and two-digit months and days parse.
     */
    public static Date parseDotDate(String text) {
        return parseDate(dotDateShort, text);
    }

    /***
     * 按“xxxx.x.x”格式化日期时间
     */
    public static String formatDotDate(Date time) {
        SimpleDateFormat format = null;
        if (time == null) {
            return null;
        }
        format = new SimpleDateFormat(dotDateShort);
        return format.format(time);
    }

    /***
     * 按yyyy-MM-dd HH:mm:ss格式化日期时间
     */
    public static String formatDateTime(Date time) {
        SimpleDateFormat format = null;
        if (time == null) {
            return null;
        }
        format = new SimpleDateFormat(dashDateTime);
        return format.format(time);
    }

    /**
     * Converts text from any given pattern into the short dot form; unparseable text yields null
     * because formatDotDate returns null for a null date.
     */
    public static String reformatDotDate(String format, String date) {
        return formatDotDate(parseDate(format, date));

    }

    /***
     * 将UTC时间转换为 yyyy/MM/dd HH:mm:ss
     */
    public static String formatMillis(long millis) {
        // Treats millis as epoch milliseconds and renders them in the device's default time zone,
        // since both the Calendar and the formatter use defaults.
        Calendar calednar = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat(slashDateTime);
        calednar.setTimeInMillis(millis);
        return df.format(calednar.getTime());
    }

    public static String formatDate(Date time, String format) {
        // The formatter is built before the null check, so an invalid pattern throws even when
        // time is null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (time == null) {
            return null;
        }
        return sdf.format(time);
    }

    /***
     * 写Exif日期
     */
    public static void writeExifDate(String path, Date date) {
        // A failure to open the file is only logged, and the method then returns without writing
        // anything.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != exifInterface) {
            //shot date
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME, DateUtils.formatDateTime(date));
            // The tag is written in the dash pattern rather than the Exif colon pattern, which is
            // why readExifDate falls back to dashDateTime; the attribute reaches the file only
            // through saveAttributes.
            try {
                exifInterface.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
