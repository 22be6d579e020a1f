package com.torrorex.photo.collagewiz.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a collage as a JPEG on a worker thread and lists it in MediaStore.
 */
public class ImageSaver {

    public enum SaveResult {
        NO_IMAGE, WRITE_FAILED
    }

    /**
     * showSaveMessage gets the saved path; onSaveResult the reason of a failure. Both are called
     * on the worker thread.
     */
    public interface SaveListener {
        void showSaveMessage(String savedPath);

        void onSaveResult(SaveResult result);
    }

    public static void save(final Context context, final Bitmap bitmap, final String path, final SaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    listener.onSaveResult(SaveResult.NO_IMAGE);
                    return;
                }
                File file = new File(path);
                file.getParentFile().mkdirs();
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onSaveResult(SaveResult.WRITE_FAILED);
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, path);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                listener.showSaveMessage(path);
            }
        }).start();
    }
}
