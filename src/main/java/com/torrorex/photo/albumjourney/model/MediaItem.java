/*
 * Holds one MediaStore image in public mutable fields. The full constructor fills the id, name,
 * path, size and dateTaken, and derives dateText from the time once. MediaLoader writes the TYPE_
 * codes through setType and sets latitude from the cursor. Natural order is by dateTaken, and
 * clone returns a field-by-field copy that shares the String references.
 */
package com.torrorex.photo.albumjourney.model;

import com.torrorex.photo.albumjourney.media.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class MediaItem implements Serializable, Cloneable, Comparable {
    public static final int TYPE_CHRISTMAS = 1;
    public static final int TYPE_HALLOWEEN = 3;
    public static final int TYPE_NEW_YEAR = 4;
    public static final int TYPE_OTHER = 5;
    public static final int TYPE_VALENTINES = 2;
    private static final long serialVersionUID = 1;
    /**
     * dateText is set only by the full constructor, so later changes to dateTaken leave it as it
     * was; the no-argument constructor leaves it null.
     */
    public String dateText;
    public long dateTaken;
    public long id = 0;
    public long size = 0;
    public String path = null;
    public String name = null;
    public String tag = null;
    public int type = 5;
    public float latitude = 0.0f;
    public float longitude = 0.0f;
    public long modified = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public int compareTo(Object another) {
        return compareByTime((MediaItem) another);
    }

    public MediaItem() {
    }

    public MediaItem(long id, String displayName, String absolutePath, long fileSize, long shootTime) {
        this.id = id;
        this.path = absolutePath;
        this.name = displayName;
        this.size = fileSize;
        this.dateTaken = shootTime;
        this.dateText = DateUtils.formatDotDate(new Date(shootTime));
    }

    public void setType(int type) {
        this.type = type;
    }

    public int compareByTime(MediaItem another) {
        if (another != null) {
            return this.dateTaken > another.dateTaken ? 1 : this.dateTaken < another.dateTaken ? -1 : 0;
        }
        // A null argument compares as -1, placing this item before null.
        return -1;
    }

    /**
     * The class implements Cloneable, so super.clone does not throw here.
     */
    public MediaItem copy() {
        try {
            return (MediaItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
