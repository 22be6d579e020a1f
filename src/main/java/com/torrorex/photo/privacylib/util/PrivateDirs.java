package com.torrorex.photo.privacylib.util;

import android.content.Context;
import android.os.Environment;

import com.torrorex.photo.editor.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folders on the storage: its root, and the app's hidden folder ".photocat" with the intruder
 * photos.
 */
public class PrivateDirs {
    public static final String APP_DIR = ".photocat";

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * ".photocat/invade", created when missing.
     */
    public static String getInvadePhotoDir(Context context) {
        File dir = new File(getRootPath() + File.separator + APP_DIR + File.separator + "invade");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A new photo name from the current time, e.g. "IMG_20240412_163000123.jpg".
     */
    public static String createFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }

    /**
     * Writes the stream to the path and closes it; false when it could not be written.
     */
    public static boolean saveStream(InputStream in, String path) {
        return FileUtils.saveStream(in, new File(path));
    }

    /**
     * The extension with its dot, "/a/b.jpg" gives ".jpg"; "" when the name has none.
     */
    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }
}
