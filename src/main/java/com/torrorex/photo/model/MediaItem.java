package com.torrorex.photo.model;

/**
 * A photo or video of the media store as the grids show it, with its like and selection state.
 */
public class MediaItem {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public long id;
    public String path;
    public String mimeType;
    public String bucketId;
    public int type = TYPE_IMAGE;
    public boolean liked;
    public boolean likeLoaded;
    public boolean selected;
    /** The selection before a drag range passed over the item, or null outside a range. */
    public Boolean preSelected;
    /** Sort key, higher first. */
    public long orderValue;

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }
}
