package com.torrorex.photo.cleaner.util;

import android.content.Context;
import android.provider.MediaStore;

import com.torrorex.photo.cleaner.model.PhotoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDeleter {

    /**
     * Deletes the photo's file and its media store row. True when the file is gone.
     */
    public static boolean deletePhoto(Context context, PhotoItem item) {
        File file = new File(item.path);
        if (file.exists() && !file.delete()) {
            return false;
        }
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{item.path});
        return true;
    }

    /**
     * Copies from into to, replacing what to held; a failure is only logged.
     */
    public static void copyFile(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
