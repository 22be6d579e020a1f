package com.torrorex.photo.privacylib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Vault settings: the photo quiz's wrong tries of the day, and the folders of the hidden files.
 */
public class PrefUtils {
    private static final String PREFS = "privacy_settings";
    private static final String KEY_RESET_DATE = "reset_date";
    private static final String KEY_RESET_COUNT = "reset_count";
    private static final String KEY_PRIVACY_DIR = "privacy_photo_dir";
    private static final String KEY_PUBLIC_PRIVACY_DIR = "public_privacy_photo_dir";

    public static String getResetDate(Context context) {
        return prefs(context).getString(KEY_RESET_DATE, null);
    }

    public static void setResetDate(Context context, String date) {
        prefs(context).edit().putString(KEY_RESET_DATE, date).apply();
    }

    public static int getResetCount(Context context) {
        return prefs(context).getInt(KEY_RESET_COUNT, 0);
    }

    public static void setResetCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_RESET_COUNT, count).apply();
    }

    /**
     * Where photos hidden in the vault (real or fake) are kept, ".photocat/privacy" on the
     * storage by default.
     */
    public static String getPrivacyPhotoDir(Context context) {
        return dir(context, KEY_PRIVACY_DIR, "privacy");
    }

    /**
     * Where photos deleted from the gallery wait in the recycle bin, ".photocat/public" on the
     * storage by default.
     */
    public static String getPublicPrivacyPhotoDir(Context context) {
        return dir(context, KEY_PUBLIC_PRIVACY_DIR, "public");
    }

    private static String dir(Context context, String key, String name) {
        SharedPreferences prefs = prefs(context);
        String path = prefs.getString(key, null);
        if (path == null) {
            path = PrivateDirs.getRootPath() + File.separator + PrivateDirs.APP_DIR + File.separator + name;
            prefs.edit().putString(key, path).apply();
        }
        return path;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
