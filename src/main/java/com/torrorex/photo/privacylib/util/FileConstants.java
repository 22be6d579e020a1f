package com.torrorex.photo.privacylib.util;

import android.content.Context;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.io.File;
import java.util.Collection;

/**
 * Hidden files: a photo in the vault or the recycle bin is kept as ".&lt;name&gt;.btowspc" in a
 * folder of ".photocat" and leaves MediaStore until it is restored to its path.
 */
public class FileConstants {
    public static String HIDDEN_SUFFIX = ".btowspc";

    /**
     * The records of the real vault.
     */
    public static Collection<MediaRecord> getFileList() {
        return PhotoRepository.query(PhotoRepository.KIND_HIDDEN);
    }

    /**
     * Moves the record's hidden file back to its path and drops the record.
     */
    public static boolean restore(Context context, MediaRecord record) {
        return PhotoRepository.restoreRecord(context, record);
    }

    /**
     * Deletes the record and its hidden file for good.
     */
    public static boolean deleteRecord(Context context, MediaRecord record) {
        return PhotoRepository.deleteRecord(context, record);
    }

    /**
     * Moves the file at item.path into dir as a hidden file and drops its MediaStore row. Sets
     * displayName to the hidden file, and folder, size and date when they are missing.
     */
    public static boolean hide(Context context, MediaRecord item, String dir) {
        File file = new File(item.path);
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName();
        File hidden = new File(dir, "." + name + HIDDEN_SUFFIX);
        // A name already in the folder gets a number before its extension: ".a_1.jpg.btowspc".
        int dot = name.lastIndexOf('.');
        for (int i = 1; hidden.exists(); i++) {
            String numbered = dot > 0 ? name.substring(0, dot) + "_" + i + name.substring(dot) : name + "_" + i;
            hidden = new File(dir, "." + numbered + HIDDEN_SUFFIX);
        }
        long size = file.length();
        long modified = file.lastModified();
        if (!MediaFileOps.move(file, hidden)) {
            return false;
        }
        MediaFileOps.removeFromMediaStore(context, item.path);
        item.displayName = hidden.getAbsolutePath();
        if (item.folder == null) {
            item.folder = name;
        }
        if (item.dateAdded == 0) {
            item.dateAdded = size;
        }
        if (item.dateTaken == 0) {
            item.dateTaken = modified;
        }
        return true;
    }

    /**
     * Moves the hidden file back to record.path, or beside it when that name is taken again, and
     * lists it in MediaStore.
     */
    public static boolean reveal(Context context, MediaRecord record) {
        File hidden = new File(record.displayName);
        if (!hidden.isFile()) {
            return false;
        }
        File target = new File(record.path);
        String name = target.getName();
        int dot = name.lastIndexOf('.');
        for (int i = 1; target.exists(); i++) {
            String numbered = dot > 0 ? name.substring(0, dot) + "_" + i + name.substring(dot) : name + "_" + i;
            target = new File(new File(record.path).getParentFile(), numbered);
        }
        if (!MediaFileOps.move(hidden, target)) {
            return false;
        }
        record.path = target.getAbsolutePath();
        MediaFileOps.addToMediaStore(context, record.path, record.title, record.type);
        return true;
    }
}
