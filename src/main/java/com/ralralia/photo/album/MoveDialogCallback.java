package com.ralralia.photo.album;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.listener.LabelListener;

import java.util.List;

/**
 * The folder picked in the move dialog receives the items; the dialog reports a move through
 * onConfirm.
 */
class MoveDialogCallback implements LabelListener {
    final AlbumBottomBar owner;
    final List<MediaItem> items;

    MoveDialogCallback(AlbumBottomBar bar, List<MediaItem> items) {
        owner = bar;
        this.items = items;
    }

    @Override
    public void onConfirm(String folder) {
        owner.moveMedias(items, folder);
    }

    @Override
    public void onCancel(String folder) {
    }
}
