/*
 * One photo or video entry, identified by recordId. The constructors and setFullInfo fill every
 * field and derive dateText from dateTaken; setBasicInfo refreshes only a subset. Equality and
 * hashing use recordId alone, and natural ordering puts the newer dateTaken first. Both clone and
 * copy return a shallow copy with checked reset.
 */
package com.torrorex.photo.privacylib.model;

import com.torrorex.photo.privacylib.util.DateUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class MediaRecord implements Serializable, Cloneable, Comparable {

    private static final long serialVersionUID = 1L;
    /**
     * isPhoto compares type against TYPE_PHOTO, so any other value, including TYPE_VIDEO, is not a
     * photo.
     */
    public static int TYPE_PHOTO = 1;
    public static int TYPE_VIDEO = 2;
    public String title;
    // 唯一id
    public long recordId;
    public String path;
    public String folder;
    public String displayName;
    public String dateText;
    public long dateAdded;
    public long dateTaken;
    // when the record entered the recycle bin, epoch ms
    public long recycleTime;
    public int type;
    /**
     * Three states: true, false, or null when favorite status has not been set.
     */
    public Boolean favorite = null; // 收藏，未收藏或者null
    public boolean checked;
    public float latitude;
    public float longitude;
    public int width, height;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through copy, so a clone never carries the checked flag and yields null instead of
        // throwing on failure.
        return copy();
    }

    @Override
    public int compareTo(Object another) {
        return compareByDate((MediaRecord) another);
    }

    public MediaRecord() {
    }

    public MediaRecord(long id, String title, String folder, String path, String displayName, long dateAdded, long dateTaken, int type, float latitude, float longitude) {
        this.setFullInfo(id, title, folder, path, displayName, dateAdded, dateTaken, type, latitude, longitude);
    }

    /**
     * Short form: folder and displayName are null, and dateAdded and the coordinates are 0.
     */
    public MediaRecord(int id, int type, String path, String title, long dateTaken) {
        this(id, title, null, path, null, 0, dateTaken, type, 0, 0);
    }

    /**
     * Leaves displayName, dateAdded, latitude and longitude untouched, unlike setFullInfo.
     */
    public void setBasicInfo(long id, String title, String folder, String path, long dateTaken, int type) {
        this.recordId = id;
        this.title = title;
        this.path = path;
        this.folder = folder;
        this.dateTaken = dateTaken;
        this.dateText = DateUtils.format(new Date(dateTaken));
        this.checked = false;
        this.type = type;
    }

    public MediaRecord(long id, String title, String folder, String path, String displayName, long dateAdded, long dateTaken, int type) {
        this(id, title, folder, path, displayName, dateAdded, dateTaken, type, 0, 0);
    }

    public void setFullInfo(long id, String title, String folder, String path, String displayName, long dateAdded, long dateTaken, int type, float latitude, float longitude) {
        this.recordId = id;
        this.title = title;
        this.folder = folder;
        this.path = path;
        this.dateAdded = dateAdded;
        this.dateTaken = dateTaken;
        this.dateText = DateUtils.format(new Date(dateTaken));
        this.checked = false;
        this.displayName = displayName;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean isPhoto() {
        return this.type == TYPE_PHOTO;
    }

    public void clearChecked() {
        this.checked = false;
    }

    public int compareByDate(MediaRecord another) {
        // Sorts by dateTaken, newest first: 2000 against 1000 gives -1, so the newer record comes
        // first. A null argument also gives -1, placing this record before it.
        if (another == null || this.dateTaken > another.dateTaken) {
            return -1;
        } else if (this.dateTaken < another.dateTaken) {
            return 1;
        } else {
            return 0;
        }
    }

    public MediaRecord copy() {
        try {
            // Object.clone copies fields shallowly, so both records share the same String and
            // Boolean instances. Only checked is reset on the copy.
            MediaRecord other = (MediaRecord) super.clone();
            other.clearChecked();
            return other;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof MediaRecord) {
            MediaRecord item = (MediaRecord) o;
            if (this.recordId == item.recordId) {
                return true;
            }
            return false;
        }
        // For an object that isn't a MediaRecord this falls back to Object identity, which cannot
        // match, so the result is false.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does; for example, id 5 gives
        // 5. This keeps hashCode consistent with equals.
        return (int) (this.recordId ^ (this.recordId >>> 32));
    }

    /**
     * Works like FileItem.getFolderPath but without caching. It creates the parent directory if it
     * is missing and returns its absolute path. It returns null when path is null, has no parent,
     * or the filesystem call throws.
     */
    public String getParentPath() {
        try {
            File f = new File(this.path);
            File folder = f.getParentFile();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return folder.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
