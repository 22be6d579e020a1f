/*
 * A pull-to-refresh release listener that asks the owning AlbumPage to refresh when the user lets
 * go.
 */
package com.ralralia.photo.album;

import com.ralralia.photo.ui.PullRefreshView;

class AlbumPageActionListener implements PullRefreshView.ReleaseListener {
    final AlbumPage owner;

    AlbumPageActionListener(AlbumPage albumPage) {
        owner = albumPage;

    }

    @Override
    public void onRelease() {
        owner.refresh();
    }
}
