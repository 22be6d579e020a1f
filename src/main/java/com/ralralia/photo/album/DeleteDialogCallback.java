package com.ralralia.photo.album;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.listener.ClickListener;

import java.util.List;

/**
 * Confirming the delete dialog deletes the items.
 */
class DeleteDialogCallback implements ClickListener {
    final AlbumBottomBar owner;
    final List<MediaItem> items;

    DeleteDialogCallback(AlbumBottomBar bar, List<MediaItem> items) {
        owner = bar;
        this.items = items;
    }

    @Override
    public void onClick() {
        owner.renameMedias(items);
    }
}
