/*
 * Writes a bitmap to a JPEG file on its own thread, then registers it with the media store, stamps
 * an Exif date and notifies the caller and the media scanner. run replaces any existing file,
 * compresses into it, inserts a PhotoInfo via MediaStoreUtils, writes the current time through
 * DateUtils, then closes the stream before reporting success. Callbacks fire on this worker
 * thread, and the bitmap is recycled in the finally block.
 */
package com.torrorex.photo.albumjourney.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.torrorex.photo.albumjourney.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class SaveThread extends Thread {

    final String path;
    final PhotoUtils.SaveCallback callback;
    final Bitmap bitmap;
    final Context context;

    SaveThread(String path, PhotoUtils.SaveCallback callback, Bitmap bitmap, Context context) {
        this.path = path;
        this.callback = callback;
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public void run() {
        FileOutputStream fo = null;
        try {
            File file = new File(path);
            // An existing file is deleted first so createNewFile can succeed, and a failed delete
            // ends the save with ERR_CODE_WRITE_FAILED.
            if (file.exists()) {
                boolean flag = file.delete();
                if (!flag && null != callback) {
                    callback.onError(PhotoUtils.ErrorCode.ERR_CODE_WRITE_FAILED);
                    return;
                }
            }
            boolean flag = file.createNewFile();

            if (!flag && null != callback) {
                callback.onError(PhotoUtils.ErrorCode.ERROR_CODE_IO_EXCEPTION);
                return;
            }
            fo = new FileOutputStream(file);

            if (null == bitmap) {
                if (null != callback) {
                    callback.onError(PhotoUtils.ErrorCode.ERROR_CODE_IO_EXCEPTION);
                }
                fo.close();
                return;
            } else {
                // JPEG, as the file name and the media store type say.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            }

            // Size and modification time are read from the file just written.
            PhotoInfo photoInfo = new PhotoInfo(0, "image/jpeg", file.getName(), file.getAbsolutePath(), null, file.length(), file.lastModified(), 0);
            MediaStoreUtils.insertPhoto(context, photoInfo);

            //同时写入文件的exif信息
            Date date = new Date(System.currentTimeMillis());
            // The Exif date is the save time, not any date carried by the source image.
            DateUtils.writeExifDate(path, date);

            fo.flush();
            fo.close();
            if (null != callback) {
                callback.onSuccess(path);
            }

            // The scan broadcast goes out after the callback, so the listener learns of success
            // before the scanner is asked to index the file.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
        } catch (IOException e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onError(PhotoUtils.ErrorCode.ERROR_CODE_IO_EXCEPTION);
            }
        } finally {
            // Recycling here frees the pixels on success and on IOException alike, so the bitmap
            // belongs to this thread once it starts.
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
    }
}
