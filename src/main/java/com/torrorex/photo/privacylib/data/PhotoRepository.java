package com.torrorex.photo.privacylib.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.PrefUtils;
import com.torrorex.photo.privacylib.util.PrivateDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Records of the hidden files: the real vault, the fake (decoy) vault and the recycle bin. They
 * are kept in SQLite beside the hidden files, in ".photocat/privacy.db" on the storage. A record
 * holds the MIME type (title), the file name (folder), the original path (path), the hidden
 * file (displayName), the size (dateAdded), the date taken, the type and, in the recycle bin, the
 * time of deletion (recycleTime).
 */
public class PhotoRepository {
    public static final int KIND_HIDDEN = 0;
    public static final int KIND_FAKE = 1;
    public static final int KIND_RECYCLED = 2;

    private static final String TABLE = "privacy_record";
    private static final String[] COLUMNS = {"_id", "title", "folder", "path", "display_name", "size",
            "date_taken", "type", "recycle_time"};

    /**
     * The fake vault.
     */
    public static List<MediaRecord> loadAll(Context context) {
        return query(KIND_FAKE);
    }

    public static List<MediaRecord> loadRecycled(Context context) {
        return query(KIND_RECYCLED);
    }

    /**
     * Every hidden file the repository knows, whichever vault or bin it is in.
     */
    public static List<MediaRecord> getHiddenPhotos(Context context) {
        return query(-1);
    }

    /**
     * The intruder photos, one record per file of the intruder folder.
     */
    public static List<MediaRecord> getInvadePhotos(Context context) {
        List<MediaRecord> list = new ArrayList<MediaRecord>();
        File[] files = new File(PrivateDirs.getInvadePhotoDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(new MediaRecord(0, "image/jpeg", file.getName(), "", file.getAbsolutePath(), file.length(),
                        file.lastModified(), MediaRecord.TYPE_PHOTO));
            }
        }
        return list;
    }

    /**
     * Stores a record. A record without displayName is a photo deleted from the gallery: its file
     * moves into the recycle bin's folder first and the deletion time is kept. A record with
     * displayName is a hidden file found on the storage and goes to the real vault. Returns the
     * stored record, or null when nothing was stored.
     */
    public static MediaRecord insertRecord(Context context, MediaRecord record) {
        if (record.displayName == null) {
            if (!FileConstants.hide(context, record, PrefUtils.getPublicPrivacyPhotoDir(context))) {
                return null;
            }
            record.recycleTime = System.currentTimeMillis();
            return addRecord(KIND_RECYCLED, record);
        }
        return addRecord(KIND_HIDDEN, record);
    }

    /**
     * The stored record of the same hidden file, or else of the same original path; null when none.
     */
    public static synchronized MediaRecord findRecord(Context context, MediaRecord record) {
        String where;
        String[] args;
        if (record.displayName != null) {
            where = "display_name=?";
            args = new String[]{record.displayName};
        } else {
            where = "path=?";
            args = new String[]{record.path};
        }
        List<MediaRecord> found = select(where, args);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Deletes the stored record and its hidden file for good.
     */
    public static synchronized boolean deleteRecord(Context context, MediaRecord record) {
        MediaRecord stored = findRecord(context, record);
        if (stored == null) {
            return false;
        }
        new File(stored.displayName).delete();
        removeRecord(stored.recordId);
        return true;
    }

    public static boolean deleteHiddenPhoto(Context context, MediaRecord record) {
        return deleteRecord(context, record);
    }

    public static boolean deleteFakePhoto(Context context, MediaRecord record) {
        return deleteRecord(context, record);
    }

    public static boolean restoreFakePhoto(Context context, MediaRecord record) {
        return restoreRecord(context, record);
    }

    /**
     * Moves the hidden file back to its path (in MediaStore again) and drops the record.
     */
    public static synchronized boolean restoreRecord(Context context, MediaRecord record) {
        MediaRecord stored = findRecord(context, record);
        if (stored == null || !FileConstants.reveal(context, stored)) {
            return false;
        }
        record.path = stored.path;
        removeRecord(stored.recordId);
        return true;
    }

    /**
     * Stores the record under the kind and sets its recordId; null when the insert failed.
     */
    public static synchronized MediaRecord addRecord(int kind, MediaRecord record) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("title", record.title);
        values.put("folder", record.folder);
        values.put("path", record.path);
        values.put("display_name", record.displayName);
        values.put("size", record.dateAdded);
        values.put("date_taken", record.dateTaken);
        values.put("type", record.type);
        values.put("recycle_time", record.recycleTime);
        SQLiteDatabase db = open();
        try {
            long id = db.insert(TABLE, null, values);
            if (id < 0) {
                return null;
            }
            record.recordId = id;
            return record;
        } finally {
            db.close();
        }
    }

    /**
     * The records of one kind (all of them for -1), newest first.
     */
    public static synchronized List<MediaRecord> query(int kind) {
        return kind < 0 ? select(null, null) : select("kind=?", new String[]{String.valueOf(kind)});
    }

    private static List<MediaRecord> select(String where, String[] args) {
        List<MediaRecord> list = new ArrayList<MediaRecord>();
        SQLiteDatabase db = open();
        try {
            Cursor cursor = db.query(TABLE, COLUMNS, where, args, null, null, "date_taken DESC");
            try {
                while (cursor.moveToNext()) {
                    MediaRecord record = new MediaRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6), cursor.getInt(7));
                    record.recycleTime = cursor.getLong(8);
                    list.add(record);
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return list;
    }

    private static void removeRecord(long id) {
        SQLiteDatabase db = open();
        try {
            db.delete(TABLE, "_id=?", new String[]{String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    private static SQLiteDatabase open() {
        File dir = new File(PrivateDirs.getRootPath(), PrivateDirs.APP_DIR);
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "privacy.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind INTEGER,"
                + " title TEXT, folder TEXT, path TEXT, display_name TEXT, size INTEGER, date_taken INTEGER,"
                + " type INTEGER, recycle_time INTEGER)");
        return db;
    }
}
