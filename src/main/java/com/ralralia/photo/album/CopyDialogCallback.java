package com.ralralia.photo.album;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.listener.LabelListener;

import java.util.List;

/**
 * The folder picked in the copy dialog receives copies of the items; the dialog reports a copy
 * through onCancel.
 */
class CopyDialogCallback implements LabelListener {
    final AlbumBottomBar owner;
    final List<MediaItem> items;

    CopyDialogCallback(AlbumBottomBar bar, List<MediaItem> items) {
        owner = bar;
        this.items = items;
    }

    @Override
    public void onConfirm(String folder) {
    }

    @Override
    public void onCancel(String folder) {
        owner.copyMedias(items, folder);
    }
}
