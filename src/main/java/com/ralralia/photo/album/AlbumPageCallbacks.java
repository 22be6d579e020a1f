/*
 * Forwards PagedGridView page events (page changes, edit-mode switches, item clicks and long
 * clicks) to the owning AlbumPage, passing each index or flag through unchanged.
 */
package com.ralralia.photo.album;

import com.ralralia.photo.ui.PagedGridView;

class AlbumPageCallbacks extends PagedGridView.PageListener {
    final AlbumPage owner;

    AlbumPageCallbacks(AlbumPage page) {
        owner = page;
    }

    @Override
    public void onPageChanged(int index) {
        owner.onPageChanged(index);
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
        owner.setEditMode(editMode);
    }

    @Override
    public void onItemClick(int index) {
        owner.onItemClick(index);
    };

    @Override
    public void onItemLongClick(int index) {
        owner.onItemLongClick(index);
    };
}
