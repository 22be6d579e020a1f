package com.torrorex.photo.cleaner.util;

import android.content.Context;

import java.io.File;

public class CacheCleaner {

    /**
     * Whether the photo can be slimmed in place: its file exists and its folder can be written.
     */
    public static boolean isAvailable(Context context, String path) {
        File file = new File(path);
        File folder = file.getParentFile();
        return file.isFile() && folder != null && folder.canWrite();
    }

    /**
     * Empties the app's cache folder (image caches among it) and drops the last slimmed copy.
     */
    public static void clean(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        new File(context.getFilesDir(), "temp.jpg").delete();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
