package com.ralralia.photo.data;

/**
 * The item at a position of the photo page's list.
 */
public class ItemInfo {
    public final int index;
    public final MediaItem2 item;

    public ItemInfo(int index, MediaItem2 item) {
        this.index = index;
        this.item = item;
    }
}
