package com.ralralia.photo.media;

import android.os.Environment;

/**
 * Where the app keeps and names its files.
 */
public class StorageUtil {

    /** The external storage's path, or "" when it is not mounted. */
    public static String getStoragePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** A new name for a file of that name: "a.jpg" gives e.g. "a_1500000000123.jpg". */
    public static String getUniqueName(String name) {
        int dot = name.lastIndexOf('.');
        String stamp = "_" + System.currentTimeMillis();
        return dot > 0 ? name.substring(0, dot) + stamp + name.substring(dot) : name + stamp;
    }
}
