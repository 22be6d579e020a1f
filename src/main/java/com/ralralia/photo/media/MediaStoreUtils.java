/*
 * Keeps the Android MediaStore index in step with files the app moves or copies, and reads albums
 * and their photos and videos back out of it. The move and copy methods relocate a file through
 * FileTransfer, then update or insert the MediaStore row so gallery queries see the new path.
 * listAlbums groups image and video rows into per-bucket FileItem albums, and queryBucketItems
 * lists the MediaRecord entries of one bucket. moveAlbum uses both, plus saveMediaEntry, to
 * rewrite every row under a moved folder. The privacy methods hand records to PhotoRepository
 * under the class lock, and normalizeTimestamp keeps one cached digit count in a static field.
 */
package com.ralralia.photo.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torrorex.photo.AppConstants;
import com.torrorex.photo.editor.util.ImageUtils;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.ralralia.photo.data.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MediaStoreUtils {

    /**
     * Digit count of System.currentTimeMillis(), computed on the first normalizeTimestamp call and
     * reused after that; 0 means it has not been computed yet.
     */
    private static long timestampDigits = 0;

    /**
     * Moves the item's file into folder and, on success, points the item and its MediaStore row at
     * the new location. Returns false without touching anything when the source file is missing or
     * folder is null or empty; otherwise it returns the result of FileTransfer.moveFile.
     */
    public static boolean moveMediaFile(Context context, MediaItem item, String folder) {
        boolean result = false;
        File sourceFile = new File(item.getFilePath());
        if (!sourceFile.exists()) {
            return result;
        }

        if (TextUtils.isEmpty(folder)) {
            return result;
        }

        String destPath = folder + File.separator + sourceFile.getName();
        File destFile = new File(destPath);
        // An existing file of the same name is not reused as the target: the name is replaced by
        // StorageUtil.getUniqueName's result for the source name, and that second name is used
        // without a further existence check.
        if (destFile.exists()) {
            destPath = folder + File.separator + StorageUtil.getUniqueName(sourceFile.getName());
            destFile = new File(destPath);
        }

        result = FileTransfer.moveFile(context, sourceFile, destFile);
        // item.path is set to the destination before updateMediaStore runs, because that method
        // locates the row by item.id and writes the path it reads back from the item.
        if (result) {
            item.path = destPath;
            updateMediaStore(context, item);
        }
        return result;
    }

    /**
     * Copies the item's file into folder with the same missing-source, empty-folder and
     * name-collision handling as moveMediaFile. The item itself is left unchanged; on success a
     * new MediaStore row is inserted for the copy, since the original file still exists and keeps
     * its own row.
     */
    public static boolean copyMediaFile(Context context, MediaItem item, String folder) {
        boolean result = false;
        File sourceFile = new File(item.getFilePath());
        if (!sourceFile.exists()) {
            return result;
        }

        if (TextUtils.isEmpty(folder)) {
            return result;
        }

        String destPath = folder + File.separator + sourceFile.getName();
        File destFile = new File(destPath);
        if (destFile.exists()) {
            destPath = folder + File.separator + StorageUtil.getUniqueName(sourceFile.getName());
            destFile = new File(destPath);
        }

        result = FileTransfer.copyFile(context, sourceFile, destFile);
        if (result) {
            insertMediaStore(context, destFile.getPath(), item.getMimeType());
        }
        return result;
    }

    /**
     * Moves the item's file to the exact path toFile, with no existence or collision checks of its
     * own, so the result is whatever FileTransfer.transferFile returns. On success the item and
     * its MediaStore row are updated just as in moveMediaFile.
     */
    public static boolean moveMediaFileTo(Context context, MediaItem item, String toFile) {
        boolean result = false;
        File sourceFile = new File(item.getFilePath());

        File destFile = new File(toFile);

        result = FileTransfer.transferFile(context, sourceFile, destFile, true);
        if (result) {
            item.path = destFile.getPath();
            updateMediaStore(context, item);
        }
        return result;
    }

    /**
     * 添加文件到隐私空间
     */
    public static synchronized boolean addToPrivacy(Context context, MediaItem item) {
        // Both privacy methods are static synchronized, so they share the class lock and an insert
        // cannot interleave with a lookup. The record carries the MediaStore id, the path and, in
        // its title field, the MIME type.
        MediaRecord record = new MediaRecord();
        record.recordId = item.id;
        record.path = item.path;
        record.title = item.getMimeType();
        // Any MIME type containing "video" becomes TYPE_VIDEO; everything else, including a null
        // type, is stored as TYPE_PHOTO.
        record.type = item.getMimeType() != null && item.getMimeType().contains("video") ? MediaRecord.TYPE_VIDEO
                : MediaRecord.TYPE_PHOTO;
        // True when PhotoRepository.insertRecord returns a non-null result.
        return PhotoRepository.insertRecord(context, record) != null;
    }

    /**
     * 判断文件是否已经在隐私空间
     */
    public static synchronized boolean findInPrivacy(Context context, MediaItem item) {
        // Builds a record with the same fields as addToPrivacy and reports whether
        // PhotoRepository.findRecord returns a non-null result.
        MediaRecord record = new MediaRecord();
        record.recordId = item.id;
        record.path = item.path;
        record.title = item.getMimeType();
        record.type = item.getMimeType() != null && item.getMimeType().contains("video") ? MediaRecord.TYPE_VIDEO
                : MediaRecord.TYPE_PHOTO;
        return PhotoRepository.findRecord(context, record) != null;
    }

    /**
     * Adds a new MediaStore row for filePath, in the video table when the MIME type contains
     * "video" and in the images table otherwise, a null type included. Nothing happens if the file
     * does not exist.
     */
    public static void insertMediaStore(Context context, String filePath, String mireType) {
        ContentResolver cp = context.getContentResolver();
        ContentValues values = new ContentValues();
        File file = new File(filePath);
        if (file.exists()) {
            String fileName = "";
            // The file name is the text after the last '/', e.g. "/a/b/IMG_1.jpg" gives
            // "IMG_1.jpg" and title "IMG_1"; a path with no '/' leaves both empty.
            int index = filePath.lastIndexOf("/");
            if (index > -1) {
                fileName = filePath.substring(index + 1);
            }
            String title = fileName;
            try {
                int index1 = fileName.lastIndexOf(".");
                if (index1 > -1) {
                    title = fileName.substring(0, index1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // DATE_MODIFIED is stored in seconds while DATE_TAKEN is in milliseconds, hence the
            // division here and the multiplication in the fallback below.
            long modifyTime = file.lastModified() / 1000;
            long fileSize = file.length();
            Date date = ImageUtils.getImageDate(filePath);
            // Without a date from ImageUtils.getImageDate, the taken time falls back to the
            // modification time rounded down to whole seconds, e.g. lastModified 5001500 gives
            // modifyTime 5001 and dateTaken 5001000.
            long dateTaken = (date != null ? date.getTime() : modifyTime * 1000);
            if (mireType != null && mireType.contains("video")) {
                values.put(MediaStore.Video.Media.TITLE, title);
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.DATA, filePath);
                values.put(MediaStore.Video.Media.DATE_MODIFIED, modifyTime);
                values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
                values.put(MediaStore.Video.Media.SIZE, fileSize);
                values.put(MediaStore.Video.Media.MIME_TYPE, mireType);
                cp.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                values.put(MediaStore.Images.Media.TITLE, title);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.DATA, filePath);
                values.put(MediaStore.Images.Media.DATE_MODIFIED, modifyTime);
                values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
                values.put(MediaStore.Images.Media.SIZE, fileSize);
                values.put(MediaStore.Images.Media.MIME_TYPE, mireType);
                cp.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    /**
     * Rewrites the path, display name and modification time (in seconds) of the MediaStore row
     * whose _ID is item.id, using the file at item.getFilePath(). Returns quietly for a null item
     * or a missing file; provider exceptions are printed and swallowed.
     */
    public static void updateMediaStore(Context context, MediaItem item) {
        if (item == null) {
            return;
        }
        File file = new File(item.getFilePath());
        if (!file.exists()) {
            return;
        }
        String name = file.getName();
        long time = file.lastModified() / 1000;
        ContentResolver cp = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Videos get a single update whose row count is ignored; only images fall back to
        // delete-then-insert.
        if (item.getMimeType() != null && item.getMimeType().contains("video")) {
            try {
                values.put(MediaStore.Video.Media.DATA, item.getFilePath());
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
                cp.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                        MediaStore.Video.Media._ID + "=?",
                        new String[] {
                                String.valueOf(item.id)
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                values.put(MediaStore.Images.Media.DATA, item.getFilePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
                int count = cp.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
                        MediaStore.Images.Media._ID + "=?",
                        new String[] {
                                String.valueOf(item.id)
                        });
                // No image row was updated: any row with that id is deleted and the same values
                // inserted. The values carry no _ID, so the inserted row is not tied to item.id.
                if (count <= 0) {
                    // 如果上面update不成功，则先删除后添加
                    cp.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?",
                            new String[] {
                                    String.valueOf(item.id)
                            });
                    cp.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves a whole album folder into folder, then rewrites the MediaStore row of every image and
     * video in that album and in albums nested under it. Returns false, with nothing changed, when
     * the album path is not a directory or FileTransfer.moveFolder fails.
     */
    public static boolean moveAlbum(Context context, FileItem album, String folder) {
        boolean result = false;
        File sourceFile = new File(album.getFolderPath());
        File destFolder = new File(folder);

        if (sourceFile.isDirectory() && FileTransfer.moveFolder(context, sourceFile, destFolder)) {
            // Albums are listed after the move but before any row is rewritten, so their folder
            // paths are still the old ones and can be matched against the album's old path.
            List<FileItem> albums = listAlbums(context, true);

            for (FileItem subAlbum : albums) {
                try {
                    // Selects the album itself and its sub-albums only. With album "/a/b", "/a/b"
                    // passes through the length test, "/a/b/c" passes because the next character
                    // is '/', and "/a/bc" fails because that character is 'c'.
                    if (subAlbum.getFolderPath() != null &&
                            !subAlbum.getFolderPath().isEmpty() &&
                            subAlbum.getFolderPath().startsWith(album.getFolderPath()) &&
                            (subAlbum.getFolderPath().length() <= album.getFolderPath()
                                    .length() ||
                                    "/".equals(subAlbum.getFolderPath().substring(
                                            album.getFolderPath().length(),
                                            album.getFolderPath().length() + 1)))) {
                        // The sub-album's key selects its bucket; each returned record gets its
                        // new path and is written back through saveMediaEntry one row at a time.
                        List<MediaRecord> folderItems = listBucketItems(context, subAlbum.key);
                        for (int i = 0; i < folderItems.size(); i++) {
                            // For the moved album itself each file keeps its name and gets folder
                            // as its parent, e.g. "/a/b/x.jpg" becomes folder + "/x.jpg".
                            if (subAlbum.getFolderPath().equals(album.getFolderPath())) {
                                String oldPath = folderItems.get(i).path;
                                int index = oldPath.lastIndexOf("/");
                                if (index > -1) {
                                    String appendStr = oldPath.substring(index, oldPath.length());
                                    folderItems.get(i).path = folder + appendStr;
                                }
                            } else {
                                // For a sub-album the part of its path below the album is kept,
                                // e.g. album "/a/b", sub-album "/a/b/c" and file "/a/b/c/x.jpg"
                                // with folder "/d" give temPath "/c" and the new path
                                // "/d/c/x.jpg".
                                String oldPath = folderItems.get(i).path;
                                int index = oldPath.lastIndexOf("/");
                                String temPath = subAlbum.getFolderPath().substring(
                                        album.getFolderPath().length(),
                                        subAlbum.getFolderPath().length());
                                if (index > -1) {
                                    String appendStr = oldPath.substring(index, oldPath.length());
                                    folderItems.get(i).path = folder + temPath + appendStr;
                                }
                            }
                            saveMediaEntry(context, folderItems.get(i));
                        }
                    }
                } catch (Exception e) {
                    // An exception while handling one sub-album is printed and the loop moves on,
                    // so the remaining albums are still rewritten.
                    e.printStackTrace();
                }
            }
            // The FileItem gets its new folder and is unchecked only after the rows are rewritten,
            // because the matching above depends on its old path.
            album.setFolderPath(folder);
            album.checked = false;
            result = true;
        }
        return result;
    }

    /**
     * Builds one FileItem per MediaStore bucket, counting its rows and taking its cover path and
     * date from the newest row. Returns null when no rows are found; with withVideo, video buckets
     * are added, or merged into an album already in the list that equals them.
     */
    public static List<FileItem> listAlbums(Context context, boolean withVideo) {
        List<FileItem> albums = null;
        ContentResolver contentResolver = context.getContentResolver();
        // Sorting by bucket_id, then date_modified descending, puts each bucket's rows together
        // with the newest first, which the grouping loop below relies on.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                AppConstants.BUCKET_PROJECTION, null, null, "bucket_id,date_modified desc");

        if (cursor != null && cursor.getCount() > 0) {
            if (albums == null) {
                albums = new ArrayList<FileItem>();
            }
            FileItem item = null;
            int bucketKeyColum = -1;
            int bucketNameColum = -1;
            int coverPathColum = -1;
            int dateModifiedColum = -1;
            int dateTakedColum = -1;
            while (cursor.moveToNext()) {
                // Column indexes are looked up on the first row only and reused for later rows;
                // every cursor loop in this class follows this pattern.
                if (bucketKeyColum == -1) {
                    bucketKeyColum = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                }
                String bucketKey = cursor.getString(bucketKeyColum);

                // Rows of the current bucket only raise its count. The first row of a new bucket
                // adds the previous FileItem to the list and starts a new one, so a bucket of 3
                // rows yields one item with count 3.
                if (item != null) {
                    if (item.key.equals(bucketKey)) {
                        item.count++;
                        continue;
                    }
                    albums.add(item);
                    item = null;
                }
                if (coverPathColum == -1) {
                    coverPathColum = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                }
                String coverPath = cursor.getString(coverPathColum);

                if (bucketNameColum == -1) {
                    bucketNameColum = cursor
                            .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                }
                String bucketName = cursor.getString(bucketNameColum);

                long dateModified;
                if (dateModifiedColum == -1) {
                    dateModifiedColum = cursor
                            .getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                }
                // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds for
                // isValidTimestamp.
                dateModified = cursor.getLong(dateModifiedColum) * 1000;
                // The fallback for a zero, negative or future time is DATE_TAKEN scaled by
                // normalizeTimestamp, then, only if that is exactly 0, the cover file's
                // lastModified. Any other invalid value is kept as it is.
                if (!isValidTimestamp(dateModified)) {
                    if (dateTakedColum == -1) {
                        dateTakedColum = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                    }
                    dateModified = normalizeTimestamp(cursor.getLong(dateTakedColum));

                    if (!isValidTimestamp(dateModified)) {
                        try {
                            File file = new File(coverPath);
                            if (dateModified == 0) {
                                dateModified = file.lastModified();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Each new FileItem starts at count 1 for the row that opened it and is typed
                // TYPE_PHOTO; the video pass uses TYPE_VIDEO.
                item = new FileItem(bucketKey, bucketName, coverPath, 1, dateModified,
                        MediaRecord.TYPE_PHOTO);
            }
            // The loop leaves the last bucket's item open, so it is added here; the count check
            // above guarantees there is one.
            albums.add(item);
        }

        closeCursor(cursor);

        // The video pass groups rows the same way, but when indexOf finds an equal FileItem
        // already in the list, the finished bucket is merged into it instead of being added a
        // second time.
        if (withVideo) {
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    AppConstants.BUCKET_PROJECTION_ALT, null, null, "bucket_id,date_modified desc");
            if (cursor != null && cursor.getCount() > 0) {
                if (albums == null) {
                    albums = new ArrayList<FileItem>();
                }
                FileItem item = null;
                int bucketKeyColum = -1;
                int bucketNameColum = -1;
                int coverPathColum = -1;
                int dateModifiedColum = -1;
                int dateTakedColum = -1;
                while (cursor.moveToNext()) {
                    if (bucketKeyColum == -1) {
                        bucketKeyColum = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
                    }
                    String bucketKey = cursor.getString(bucketKeyColum);

                    if (item != null) {
                        if (item.key.equals(bucketKey)) {
                            item.count++;
                            continue;
                        }
                        int index = albums.indexOf(item);
                        if (index == -1) {
                            albums.add(item);
                        } else {
                            albums.get(index).merge(item);
                        }
                        item = null;
                    }

                    if (coverPathColum == -1) {
                        coverPathColum = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                    }
                    String coverPath = cursor.getString(coverPathColum);

                    if (bucketNameColum == -1) {
                        bucketNameColum = cursor
                                .getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    }
                    String bucketName = cursor.getString(bucketNameColum);

                    long dateModified;
                    if (dateModifiedColum == -1) {
                        dateModifiedColum = cursor
                                .getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
                    }
                    dateModified = cursor.getLong(dateModifiedColum) * 1000;

                    if (!isValidTimestamp(dateModified)) {
                        if (dateTakedColum == -1) {
                            dateTakedColum = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                        }
                        dateModified = normalizeTimestamp(cursor.getLong(dateTakedColum));

                        if (!isValidTimestamp(dateModified)) {
                            try {
                                File file = new File(coverPath);
                                if (dateModified == 0) {
                                    dateModified = file.lastModified();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    item = new FileItem(bucketKey, bucketName, coverPath, 1, dateModified,
                            MediaRecord.TYPE_VIDEO);
                }
                // Same add-or-merge step for the video bucket the loop leaves open.
                int index = albums.indexOf(item);
                if (index == -1) {
                    albums.add(item);
                } else {
                    albums.get(index).merge(item);
                }
            }
            closeCursor(cursor);
        }
        // Albums are sorted by FileItem's natural order, and only when there are at least two.
        if (albums != null && albums.size() > 1) {
            Collections.sort(albums);
        }
        return albums;
    }

    /**
     * Lists the images and videos of one bucket through queryBucketItems.
     */
    public static List<MediaRecord> listBucketItems(Context context, String bucketKey) {
        return queryBucketItems(context, bucketKey, true);
    }

    /**
     * Collects the image rows, then the video rows, whose bucket id is bucketKey, as MediaRecords
     * with times in milliseconds, or returns null when neither table matches. The two lists are
     * each ordered by date, so the joined list is sorted again at the end by MediaRecord's natural
     * order.
     */
    public static List<MediaRecord> queryBucketItems(Context context, String bucketKey,
            boolean withVideo) {
        long t = System.currentTimeMillis();
        List<MediaRecord> items = null;
        ContentResolver contentResolver = context.getContentResolver();
        String whereClause = MediaStore.Images.Media.BUCKET_ID + "=?";

        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                AppConstants.IMAGE_PROJECTION, whereClause, new String[] {
                        bucketKey
                }, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        if (cursor != null && cursor.getCount() > 0) {
            if (items == null) {
                items = new ArrayList<MediaRecord>();
            }
            int dataColum = -1;
            int idColum = -1;
            int sizeColum = -1;
            int nameColum = -1;
            int latColum = -1;
            int lngColum = -1;
            int mimeTypeColum = -1;
            int dateModifiedColum = -1;
            while (cursor.moveToNext()) {
                if (idColum == -1) {
                    idColum = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                }
                int id = cursor.getInt(idColum);

                if (sizeColum == -1) {
                    sizeColum = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                }
                long size = cursor.getLong(sizeColum);

                if (dataColum == -1) {
                    dataColum = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                }
                String data = cursor.getString(dataColum);

                if (mimeTypeColum == -1) {
                    mimeTypeColum = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
                }
                String mimeType = cursor.getString(mimeTypeColum);

                if (latColum == -1) {
                    latColum = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
                }
                float latitude = cursor.getFloat(latColum);

                if (lngColum == -1) {
                    lngColum = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);
                }
                float longitude = cursor.getFloat(lngColum);

                String name;
                if (nameColum == -1) {
                    nameColum = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                }
                name = cursor.getString(nameColum);

                long dateModified;
                if (dateModifiedColum == -1) {
                    dateModifiedColum = cursor
                            .getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                }
                dateModified = cursor.getLong(dateModifiedColum) * 1000;

                // Rows from the images table are tagged TYPE_PHOTO and those from the video table
                // TYPE_VIDEO, whatever their MIME type says.
                MediaRecord item = new MediaRecord(id, mimeType, name, data, null, size,
                        dateModified, MediaRecord.TYPE_PHOTO, latitude, longitude);

                items.add(item);
            }
        }
        closeCursor(cursor);

        // The video query reuses whereClause and the same bucketKey argument and appends to the
        // same list.
        cursor = contentResolver
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        AppConstants.IMAGE_PROJECTION_GEO, whereClause,
                        new String[] {
                                bucketKey
                        }, MediaStore.Video.Media.DATE_MODIFIED + " desc");

        if (cursor != null && cursor.getCount() > 0) {
            if (items == null) {
                items = new ArrayList<MediaRecord>();
            }
            int dataColum = -1;
            int idColum = -1;
            int sizeColum = -1;
            int nameColum = -1;
            int latColum = -1;
            int lngColum = -1;
            int mimeTypeColum = -1;
            int dateModifiedColum = -1;
            while (cursor.moveToNext()) {
                if (idColum == -1) {
                    idColum = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                }
                int id = cursor.getInt(idColum);

                if (dataColum == -1) {
                    dataColum = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                }
                String data = cursor.getString(dataColum);

                if (mimeTypeColum == -1) {
                    mimeTypeColum = cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE);
                }
                String mimeType = cursor.getString(mimeTypeColum);

                String name;
                if (nameColum == -1) {
                    nameColum = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                }
                name = cursor.getString(nameColum);

                long dateModified;
                if (dateModifiedColum == -1) {
                    dateModifiedColum = cursor
                            .getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
                }
                dateModified = cursor.getLong(dateModifiedColum) * 1000;

                if (lngColum == -1) {
                    lngColum = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);
                }
                float longitude = cursor.getFloat(lngColum);

                if (latColum == -1) {
                    latColum = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
                }
                float latitude = cursor.getFloat(latColum);

                if (sizeColum == -1) {
                    sizeColum = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
                }
                long size = cursor.getInt(sizeColum);

                MediaRecord item = new MediaRecord(id, mimeType, name, data, null, size,
                        dateModified, MediaRecord.TYPE_VIDEO, latitude, longitude);
                items.add(item);
            }
        }
        closeCursor(cursor);

        // Only a list with at least two entries is sorted; a null list is returned as is when both
        // queries found nothing.
        if (items != null && !items.isEmpty()) {
            if (items.size() > 1) {
                Collections.sort(items);
            }
        }

        return items;
    }

    /**
     * Closes the cursor unless it is null or already closed, so it can be called on any query
     * result.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Accepts only positive millisecond values no later than the current time; 0, negatives and
     * future times are rejected.
     */
    private static boolean isValidTimestamp(long timestamp) {
        if (timestamp > 0 && timestamp <= System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    // Scales the value to the digit count of the current time in milliseconds
    public static long normalizeTimestamp(long timestamp) {
        // The digit count of the current time is cached in timestampDigits on the first call,
        // typically 13 for a time in milliseconds.
        if (timestampDigits == 0) {
            timestampDigits = String.valueOf(System.currentTimeMillis()).length();
        }
        // With 13 digits, a 10-digit seconds value gives diff -3 and is multiplied by 1000, and a
        // 16-digit value gives diff 3 and is divided by 1000. A value of 0 has one digit, so it is
        // multiplied but stays 0, which listAlbums checks for.
        int diff = (int) (String.valueOf(timestamp).length() - timestampDigits);

        if (diff > 0) {
            timestamp = (long) (timestamp / Math.pow(10, diff));
        } else if (diff < 0) {
            timestamp = (long) (timestamp * Math.pow(10, -diff));
        }
        return timestamp;
    }

    /**
     * Writes a MediaRecord back to MediaStore, locating the row by entry.recordId. Photos are
     * updated, or deleted and reinserted when no row changes or the update throws; other entries
     * get a single update of the video table with errors swallowed. Does nothing for a null entry.
     */
    public static void saveMediaEntry(Context context, MediaRecord entry) {
        if (entry == null) {
            return;
        }

        ContentResolver cp = context.getContentResolver();
        ContentValues values = new ContentValues();

        // A missing folder, or the literal text "null", is replaced by the last path segment, e.g.
        // "/d/x.jpg" gives "x.jpg"; that value becomes DISPLAY_NAME and, without its extension,
        // TITLE.
        if (entry.folder == null || "null".equals(entry.folder)) {
            int index = entry.path.lastIndexOf("/");
            if (index > -1) {
                entry.folder = entry.path.substring(index + 1);
            }
        }
        String title = entry.folder;
        // The try keeps a still-null folder from stopping the save: lastIndexOf then throws, the
        // error is printed and title stays null.
        try {
            int index = entry.folder.lastIndexOf(".");
            if (index > -1) {
                title = entry.folder.substring(0, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, entry.folder);
        values.put(MediaStore.Images.Media.DATA, entry.path);
        values.put(MediaStore.Images.Media.SIZE, entry.dateAdded);
        values.put(MediaStore.Images.Media.MIME_TYPE, entry.title);

        // DATE_TAKEN is written only when ImageUtils.getImageDate finds a date for the file;
        // otherwise the column is left out of the values.
        if (entry.path != null) {
            Date date = ImageUtils.getImageDate(entry.path);
            if (date != null) {
                values.put(MediaStore.Images.Media.DATE_TAKEN, date.getTime());
            }
        }
        // dateTaken is read as milliseconds and stored in DATE_MODIFIED as seconds, e.g. 5001500
        // becomes 5001; a zero or negative value leaves the column out.
        if (entry.dateTaken > 0) {
            values.put(MediaStore.Images.Media.DATE_MODIFIED, entry.dateTaken / 1000);
        }

        if (entry.isPhoto()) {
            try {
                // try update first
                // if update returns < 1, the original media_store data
                // is lost, then add new data
                int count = cp.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
                        MediaStore.Images.Media._ID + "=?",
                        new String[] {
                                String.valueOf(entry.recordId)
                        });
                if (count <= 0) {
                    // 如果上面update不成功，则先删除后添加
                    cp.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?",
                            new String[] {
                                    String.valueOf(entry.recordId)
                            });
                    cp.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // When the update throws, the row is also replaced by delete-then-insert;
                // exceptions from these two calls are not caught here.
                cp.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?",
                        new String[] {
                                String.valueOf(entry.recordId)
                        });
                cp.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } else {
            try {
                cp.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                        MediaStore.Video.Media._ID + "=?",
                        new String[] {
                                String.valueOf(entry.recordId)
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns every image row as a MediaRecord holding id, path, MIME type (in title), latitude
     * and longitude, in the provider's default order; returns null when the cursor is null or
     * empty.
     */
    public static List<MediaRecord> listAllImages(Context context) {
        List<MediaRecord> items = null;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                AppConstants.IMAGE_PROJECTION, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (items == null) {
                items = new ArrayList<MediaRecord>();
            }
            int idColum = -1;
            int mimeTypeColum = -1;
            int nameColum = -1;
            int dateTagetColum = -1;
            int pathColum = -1;
            int lat = -1;
            int lng = -1;

            while (cursor.moveToNext()) {
                if (idColum == -1) {
                    idColum = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                }
                int id = cursor.getInt(idColum);

                if (pathColum == -1) {
                    pathColum = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                }
                String data = cursor.getString(pathColum);

                if (mimeTypeColum == -1) {
                    mimeTypeColum = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
                }
                String mimeType = cursor.getString(mimeTypeColum);

                if (nameColum == -1) {
                    nameColum = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                }
                String name = cursor.getString(nameColum);

                long dateToken;
                if (dateTagetColum == -1) {
                    dateTagetColum = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                }
                dateToken = cursor.getLong(dateTagetColum);

                if (lat == -1) {
                    lat = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
                }
                float latitude = cursor.getFloat(lat);

                if (lng == -1) {
                    lng = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);
                }
                float longitude = cursor.getFloat(lng);

                MediaRecord mediaItem = new MediaRecord();
                mediaItem.recordId = id;
                mediaItem.path = data;
                mediaItem.title = mimeType;
                mediaItem.latitude = latitude;
                mediaItem.longitude = longitude;
                items.add(mediaItem);
            }
        }
        closeCursor(cursor);
        return items;
    }

    /**
     * True when the images table has at least one row whose _ID equals mediaId; the video table is
     * not searched.
     */
    public static boolean mediaExists(Context context, long mediaId) {
        ContentResolver cp = context.getContentResolver();
        Cursor cursor = cp.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media._ID + "=?", new String[] {
                    String.valueOf(mediaId)
                }, null);
        boolean exist = false;
        if (cursor != null && cursor.getCount() > 0) {
            exist = true;
        }
        closeCursor(cursor);
        return exist;
    }

    /**
     * 获取相册中图片、视频个数
     */
    public static int countMedia(Context context) {
        // The total is the image row count plus the video row count; a null or empty cursor adds
        // nothing.
        int count = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            count += cursor.getCount();
        }
        closeCursor(cursor);

        cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                null, null);
        if (cursor != null && cursor.getCount() > 0) {
            count += cursor.getCount();
        }
        closeCursor(cursor);
        return count;
    }

}
