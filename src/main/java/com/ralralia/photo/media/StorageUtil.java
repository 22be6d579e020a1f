package com.ralralia.photo.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /** The file of a media store row (content://media/...) or of a file uri; null when unknown. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** Offers the photo to the apps that use a picture, e.g. as wallpaper or contact photo. */
    public static void share(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** The app's folder on external storage, or its private files folder when none is mounted. */
    private static File getAppDir(Context context) {
        String storage = getStoragePath();
        return storage.isEmpty() ? context.getFilesDir() : new File(storage, "MyPhoto");
    }

    /** Where files to share with other apps are kept, made if missing. */
    public static String getShareDir(Context context) {
        File dir = new File(getAppDir(context), "share");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The QR code of the app is written where it is shared from. */
    public static String getQrCodeDir(Context context) {
        return getShareDir(context);
    }

    /** Where the update's apk is downloaded to, made if missing. */
    public static String getDownloadDir(Context context) {
        File dir = new File(getAppDir(context), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getApkExtension() {
        return ".apk";
    }

    /** Writes the stream to the file, replacing it; the stream stays open. */
    public static void copyToFile(InputStream in, File file) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
