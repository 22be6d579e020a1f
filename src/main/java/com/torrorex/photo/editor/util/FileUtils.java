package com.torrorex.photo.editor.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.torrorex.photo.editor.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers of the editor: where edited pictures are saved, their names, and paths of media
 * uris.
 */
public class FileUtils {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * The file path of a file:// uri, or the _data column of a content:// uri; null when neither
     * gives one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The album folder for saved pictures (DCIM/ALBUM_NAME on external storage), created when
     * missing; null when no external storage is mounted.
     */
    public static String getSdCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                AppConfig.ALBUM_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getSaveDir() {
        return getSdCardPath();
    }

    public static String getSaveDirectory() {
        return getSdCardPath();
    }

    /**
     * A new name for a JPEG picture, e.g. IMG_20240105_091500_123.jpg.
     */
    public static String getSaveFileName() {
        return timeStamp() + ".jpg";
    }

    /**
     * A new name for a PNG picture, e.g. IMG_20240105_091500_123.png.
     */
    public static String createFileName() {
        return timeStamp() + ".png";
    }

    private static String timeStamp() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static boolean isWritable(String dir) {
        return dir != null && new File(dir).canWrite();
    }

    public static boolean canWrite(String dir) {
        return isWritable(dir);
    }

    /**
     * Writes the stream to the file and closes it; false when it could not be written.
     */
    public static boolean saveStream(InputStream in, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The path of a hidden copy (".../.a.jpg.btowspc") as it is on the storage now, for the
     * recycle bin to show and delete it; null when the file is gone or the path empty.
     */
    public static String resolveName(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * Whole days from the time (ms) until now.
     */
    public static int daysSince(long time) {
        return (int) ((System.currentTimeMillis() - time) / DAY_MS);
    }

    public static int getDaysAgo(long dateTaken) {
        return daysSince(dateTaken);
    }
}
