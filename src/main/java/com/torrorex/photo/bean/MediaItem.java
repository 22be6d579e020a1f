package com.torrorex.photo.bean;

/**
 * A liked or found photo or video: its row id, MIME type, file and type (1 image, 2 video).
 */
public class MediaItem extends com.torrorex.photo.model.MediaItem {

    public MediaItem(int id, String mimeType, String path, int type) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.type = type;
    }
}
