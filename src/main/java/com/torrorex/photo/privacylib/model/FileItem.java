/*
 * Folder entry in a media listing, holding a key, display name, sample file path, media count and
 * last-modified time. Equality and hashing use key alone, and ordering uses sortKey. merge folds
 * another entry for the same folder into this one, keeping the newer entry's fields and summing
 * the counts. The folder path is derived from filePath on first use and cached.
 */
package com.torrorex.photo.privacylib.model;

import android.text.TextUtils;

import com.torrorex.photo.privacylib.AppFlags;

import java.io.File;

/**
 * 文件夹对象
 */
public class FileItem implements Comparable {
    // 显示标识
    public String key;
    /**
     * Equals displayName, except that names matching one of four AppFlags folder names, ignoring
     * case, get a "$" prefix.
     */
    public String sortKey;//用于排序 如果要将某个文件夹排在后面，就在名称前面加“$”符号
    public String displayName;
    // 文件路径
    public String filePath;
    // 文件夹中（图片/视频）文件的个数
    public int count;
    // 修改日期
    public long lastModified;
    public boolean checked;
    public String folderPath;
    public int type;

    /**
     * folderPath starts null here and is filled in by getFolderPath on first use.
     */
    public FileItem(String key, String name, String path, int count, long modified, int type) {
        this.setValues(key, name, path, modified, null, type);
        this.count = count;
    }

    public FileItem() {
    }

    public String getFolderPath() {
        if (!TextUtils.isEmpty(folderPath)) {
            return folderPath;
        }
        // Creates the parent directory if it is missing, then caches its absolute path. A null
        // filePath, or one without a parent, throws inside the try; the trace is printed and the
        // still-null cache is returned.
        try {
            File f = new File(this.filePath);
            File folder = f.getParentFile();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            this.folderPath = folder.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    private void setValues(String keys, String namesString, String path, long modifiedLong, String folder, int type) {
        this.key = keys;
        this.displayName = namesString;
        this.filePath = path;
        this.lastModified = modifiedLong;
        this.sortKey = namesString;
        if (AppFlags.SORT_LAST_FOLDER_1.equalsIgnoreCase(sortKey) || AppFlags.SORT_LAST_FOLDER_2.equalsIgnoreCase(sortKey) || AppFlags.SORT_LAST_FOLDER_3.equalsIgnoreCase(sortKey) || AppFlags.SORT_LAST_FOLDER_4.equalsIgnoreCase(sortKey)) {
            sortKey = "$" + sortKey;
        }
        this.folderPath = folder;
        this.type = type;
    }

    /**
     * 比较对象是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FileItem)) {
            return false;
        }
        FileItem dest = (FileItem) o;
        if (dest.key.equals(this.key)) {
            return true;
        } else {
            if (this.key != null && this.key.equals(dest.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public int compareTo(Object another) {
        return compareByKey((FileItem) another);
    }

    public void merge(FileItem item) {
        if (item != null) {
            // For example, if this entry has lastModified 100 and count 3 and item has 200 and 2,
            // this takes item's key, name, path, folder path, type and time 200, and count becomes
            // 5. On a tie this entry keeps its own fields, and a null item changes nothing.
            if (this.lastModified < item.lastModified) {
                this.setValues(item.key, item.displayName, item.filePath, item.lastModified, item.folderPath, item.type);
            }
            this.count += item.count;
        }
    }

    public int compareByKey(FileItem another) {
        // Uses plain String.compareTo, a case-sensitive ordering by UTF-16 code units.
        return this.sortKey.compareTo(another.sortKey);
    }

}
