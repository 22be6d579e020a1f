package com.ralralia.photo.model;

/**
 * A label on a photo: its text, kind (0 the user's, 1 a place) and position on the photo.
 */
public class MediaLabel {
    public long id;
    public long mediaId;
    public String content;
    public int type;
    public int left;
    public int top;

    public MediaLabel(long id, long mediaId, String content, int type, int left, int top) {
        this(mediaId, content, type, left, top);
        this.id = id;
    }

    public MediaLabel(long mediaId, String content, int type, int left, int top) {
        this.mediaId = mediaId;
        this.content = content;
        this.type = type;
        this.left = left;
        this.top = top;
    }
}
