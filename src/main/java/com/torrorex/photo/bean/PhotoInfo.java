package com.torrorex.photo.bean;

/**
 * A photo of the media store as the search sees it: row id, file, type (1 image, 2 video), pixel
 * size, and the name of the place where it was taken (null when unknown).
 */
public class PhotoInfo {
    public long id;
    public String path;
    public int type;
    public int width;
    public int height;
    public String location;

    public PhotoInfo(long id, String path, int type, int width, int height) {
        this.id = id;
        this.path = path;
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
