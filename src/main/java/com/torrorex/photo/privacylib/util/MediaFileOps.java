package com.torrorex.photo.privacylib.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.ralralia.photo.media.StorageUtil;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File moves and deletes that keep the device's MediaStore in step.
 */
public class MediaFileOps {

    /**
     * Deletes the file and its MediaStore row; false when the file could not be deleted.
     */
    public static boolean delete(Context context, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        boolean deleted = !file.exists() || file.delete();
        removeFromMediaStore(context, path);
        return deleted;
    }

    /**
     * Drops the row of the path from the images and video tables.
     */
    public static void removeFromMediaStore(Context context, String path) {
        String[] args = {path};
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", args);
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", args);
    }

    /**
     * Lists the file in MediaStore again, in the video table for a video record.
     */
    public static void addToMediaStore(Context context, String path, String mimeType, int type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        if (mimeType != null) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        }
        context.getContentResolver().insert(type == MediaRecord.TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Renames the file, or copies and deletes it when the two paths lie on different storages.
     */
    public static boolean move(File from, File to) {
        if (to.getParentFile() != null && !to.getParentFile().exists()) {
            to.getParentFile().mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        try {
            InputStream in = new FileInputStream(from);
            try {
                StorageUtil.copyToFile(in, to);
            } finally {
                in.close();
            }
            return from.delete();
        } catch (IOException e) {
            e.printStackTrace();
            to.delete();
            return false;
        }
    }
}
