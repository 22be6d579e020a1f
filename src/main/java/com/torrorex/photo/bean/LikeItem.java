package com.torrorex.photo.bean;

/**
 * A row of the like table: a media id with its file type (1 image, 2 video). Two items are equal
 * when both match.
 */
public class LikeItem {
    public long id;
    public int mediaId;
    public int fileType;

    public LikeItem(long id, int mediaId, int fileType) {
        this.id = id;
        this.mediaId = mediaId;
        this.fileType = fileType;
    }

    public LikeItem(int mediaId, int fileType) {
        this(0, mediaId, fileType);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LikeItem)) {
            return false;
        }
        LikeItem other = (LikeItem) o;
        return mediaId == other.mediaId && fileType == other.fileType;
    }

    @Override
    public int hashCode() {
        return mediaId * 31 + fileType;
    }
}
