package com.torrorex.photo.privacylib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's photos and videos from MediaStore, as folders (buckets) and as records. A record
 * holds the MIME type (title), the file name (folder), the file (path), the size (dateAdded) and
 * the date taken.
 */
public class StringUtils2 {
    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

    /**
     * The folders that hold photos or videos, the most recently changed first. Each carries the
     * newest file as its cover and the number of files.
     */
    public static List<FileItem> loadFolders(Context context) {
        Map<String, FileItem> folders = new LinkedHashMap<String, FileItem>();
        for (BucketRecord record : query(context, null, true)) {
            FileItem item = new FileItem(record.bucketKey, record.bucketName, record.path, 1, record.dateTaken, record.type);
            FileItem known = folders.get(record.bucketKey);
            if (known == null) {
                folders.put(record.bucketKey, item);
            } else {
                known.merge(item);
            }
        }
        return new ArrayList<FileItem>(folders.values());
    }

    public static List<FileItem> getFolders(Context context) {
        return loadFolders(context);
    }

    /**
     * The photos of one folder (every folder for a null key), with its videos when withVideo is
     * set, the newest first.
     */
    public static List<MediaRecord> loadMedia(Context context, String bucketKey, boolean withVideo) {
        List<MediaRecord> list = new ArrayList<MediaRecord>();
        for (MediaRecord r : query(context, bucketKey, withVideo)) {
            list.add(new MediaRecord(r.recordId, r.title, r.folder, r.path, null, r.dateAdded, r.dateTaken, r.type));
        }
        return list;
    }

    /**
     * The folder name as the screen title, with a mark that it opens the folder list.
     */
    public static CharSequence formatTitle(Context context, String name) {
        return formatFolderName(context, name) + " \u25BE";
    }

    /**
     * The camera folder takes its name in the user's language; other names stay as they are.
     */
    public static CharSequence formatFolderName(Context context, String name) {
        if ("Camera".equalsIgnoreCase(name)) {
            return context.getString(ResourceIds.String.camera_name);
        }
        return name == null ? "" : name;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    private static List<BucketRecord> query(Context context, String bucketKey, boolean withVideo) {
        List<BucketRecord> list = new ArrayList<BucketRecord>();
        read(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketKey, MediaRecord.TYPE_PHOTO, list);
        if (withVideo) {
            read(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketKey, MediaRecord.TYPE_VIDEO, list);
        }
        Collections.sort(list);
        return list;
    }

    private static void read(Context context, Uri table, String bucketKey, int type, List<BucketRecord> list) {
        String where = bucketKey == null ? null : MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
        String[] args = bucketKey == null ? null : new String[]{bucketKey};
        Cursor cursor = context.getContentResolver().query(table, PROJECTION, where, args, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Without a date taken, the file's change time (in seconds) stands in.
                long taken = cursor.getLong(5);
                if (taken == 0) {
                    taken = cursor.getLong(6) * 1000;
                }
                BucketRecord record = new BucketRecord(cursor.getLong(0), cursor.getString(3), cursor.getString(2),
                        cursor.getString(1), cursor.getLong(4), taken, type);
                record.bucketKey = cursor.getString(7);
                record.bucketName = cursor.getString(8);
                list.add(record);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * A record with the folder it came from.
     */
    private static class BucketRecord extends MediaRecord {
        String bucketKey;
        String bucketName;

        BucketRecord(long id, String mimeType, String name, String path, long size, long dateTaken, int type) {
            super(id, mimeType, name, path, null, size, dateTaken, type);
        }
    }
}
