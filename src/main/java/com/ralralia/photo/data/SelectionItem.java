package com.ralralia.photo.data;

/**
 * A selected entry of a page.
 */
public class SelectionItem {

    private final MediaObject mediaObject;

    public SelectionItem(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }
}
