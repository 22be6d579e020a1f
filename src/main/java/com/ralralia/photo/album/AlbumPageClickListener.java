/*
 * A click listener that, for any view clicked, calls MediaFilter.release with the owning page's
 * root.
 */
package com.ralralia.photo.album;

import android.view.View;

import com.ralralia.photo.utils.MediaFilter;

class AlbumPageClickListener implements View.OnClickListener {
    final AlbumPage owner;

    AlbumPageClickListener(AlbumPage page) {
        owner = page;
    }

    @Override
    public void onClick(View v) {
        MediaFilter.release(owner.root);
    }
}
