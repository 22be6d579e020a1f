/*
 * Registers a saved image file with the device media store and writes the resulting row id back
 * into the PhotoInfo it was given. Name, title, path, size and dates come from PhotoInfo, with the
 * shot date read from the file's Exif data through PhotoUtils. When insertion returns no URI, it
 * looks up an existing row with the same file path instead.
 */
package com.torrorex.photo.albumjourney.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrorex.photo.albumjourney.model.PhotoInfo;

import java.util.Date;

public class MediaStoreUtils {

    private static final int DEFAULT_ID = 0;

    /**
     * 写入到图片库
     */
    public static void insertPhoto(Context context, PhotoInfo photoInfo) {
        ContentResolver cR = context.getContentResolver();
        ContentValues values = new ContentValues();
        // A missing name, or the literal text "null", is rebuilt from the part of title after the
        // last slash, so "/sdcard/DCIM/x/a.jpg" gives "a.jpg"; without a slash the name stays as
        // it was.
        if (null == photoInfo.name || "null".equals(photoInfo.name)) {
            int index = photoInfo.title.lastIndexOf("/");
            if (index > -1) {
                photoInfo.name = photoInfo.title.substring(index + 1);
            }
        }
        String title = photoInfo.name;
        // The title drops the extension, so "a.jpg" becomes "a"; a null name makes lastIndexOf
        // throw, which is caught and leaves the title null.
        try {
            int index = photoInfo.name.lastIndexOf(".");
            if (index > -1) {
                title = photoInfo.name.substring(0, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photoInfo.name);
        // title is used as the file path throughout this method: for the name, the Exif read, this
        // column and the fallback lookup.
        values.put(MediaStore.Images.ImageColumns.DATA, photoInfo.title);
        //尝试从Exif数据读取拍摄日期
        if (null != photoInfo.title) {
            Date ddate = PhotoUtils.readExifDate(photoInfo.title);
            if (null != ddate) {
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, ddate.getTime());
            }

        }
        // Divided by 1000 to turn milliseconds into the seconds this column stores, so 1,500,000
        // becomes 1500; zero or negative values leave the column unset.
        if (photoInfo.dateTaken > 0) {
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, photoInfo.dateTaken / 1000);
        }
        values.put(MediaStore.Images.ImageColumns.SIZE, photoInfo.size);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, photoInfo.path);

        Uri uri = cR.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            photoInfo.id = ContentUris.parseId(uri);
        } else {
            // With no URI, the row is found by its DATA column with the path bound as a query
            // argument, and the first match's _ID becomes the id; if nothing matches, id keeps its
            // prior value.
            StringBuffer selection = new StringBuffer();
            selection.append("(").append(MediaStore.Images.Media.DATA).append("=").append("?").append(")");
            Cursor cursor = cR.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, selection.toString(), new String[]{photoInfo.title}, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                photoInfo.id = cursor.getInt(columnIndex);
            }
            closeCursor(cursor);
        }
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
