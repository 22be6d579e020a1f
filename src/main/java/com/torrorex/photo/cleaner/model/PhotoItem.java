package com.torrorex.photo.cleaner.model;

/**
 * One photo of the media store as the cleaner's scans and screens see it.
 */
public class PhotoItem implements Cloneable {
    /** Media store row id. */
    public long id;
    public String path;
    public String fileName;
    /** The folder that holds the file. */
    public String folderName;
    /** Photos are compared for similarity only with photos of the same key, their folder. */
    public String groupKey;
    public long size;
    /** Size before slimming, 0 when unknown. */
    public long originalSize;
    /** Similarity fingerprint, 0 when none was made. */
    public long fingerprint;
    /** Similar-photo group, 0 for none. */
    public int groupId;
    public boolean selected;
    /** Left out of slimming. */
    public boolean excluded;

    public PhotoItem copy() {
        try {
            return (PhotoItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
