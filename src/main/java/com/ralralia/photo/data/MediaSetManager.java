package com.ralralia.photo.data;

import com.torrorex.photo.privacylib.model.FileItem;

/**
 * Which media set the gallery shows: the album set, or one album of it.
 */
public class MediaSetManager {

    private FileItem currentAlbum;

    /** The album shown, or null for the album set. */
    public FileItem getCurrentAlbum() {
        return currentAlbum;
    }

    public void setCurrentAlbum(FileItem album) {
        currentAlbum = album;
    }
}
