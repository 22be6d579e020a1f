package com.ralralia.photo.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralralia.photo.app.GalleryAppImpl;

/**
 * The app's settings: the day of the last launch, the action bar's choices and the state of the
 * update download. Getters of strings give "" when nothing is stored.
 */
public class PreferenceUtil {

    private static final String PREFS = "gallery";
    private static final String KEY_DATE_STAMP = "date_stamp";
    private static final String KEY_DOWNLOADED_VERSION = "downloaded_version";
    private static final String KEY_DOWNLOADED_APK = "downloaded_apk";
    private static final String KEY_LAST_VERSION = "last_version";
    private static final String KEY_LAST_PROMPT_DATE = "last_prompt_date";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The day stamp of the last launch, as SaveDateStampTask wrote it. */
    public static String getDateStamp(Context context) {
        return prefs(context).getString(KEY_DATE_STAMP, "");
    }

    public static void saveDateStamp(Context context, String stamp) {
        prefs(context).edit().putString(KEY_DATE_STAMP, stamp).apply();
    }

    /** Keeps a value under a key in the app's settings; an Integer, Boolean, Long or String. */
    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = prefs(GalleryAppImpl.context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static String getDownloadedVersion(Context context) {
        return prefs(context).getString(KEY_DOWNLOADED_VERSION, "");
    }

    public static void saveDownloadedVersion(Context context, String version) {
        prefs(context).edit().putString(KEY_DOWNLOADED_VERSION, version).apply();
    }

    public static String getDownloadedApkPath(Context context) {
        return prefs(context).getString(KEY_DOWNLOADED_APK, "");
    }

    public static void saveDownloadedApkPath(Context context, String path) {
        prefs(context).edit().putString(KEY_DOWNLOADED_APK, path).apply();
    }

    /** The newest version the update check has offered. */
    public static String getLastVersion(Context context) {
        return prefs(context).getString(KEY_LAST_VERSION, "");
    }

    public static String getLastPromptDate(Context context) {
        return prefs(context).getString(KEY_LAST_PROMPT_DATE, "");
    }

    public static void saveLastPromptDate(Context context, String date) {
        prefs(context).edit().putString(KEY_LAST_PROMPT_DATE, date).apply();
    }
}
