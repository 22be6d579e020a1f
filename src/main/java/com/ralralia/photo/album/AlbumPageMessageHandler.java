/*
 * A UiHandler bound to a UiRoot that maps message codes to AlbumPage callbacks. Code 1 passes arg1
 * to onUpdate, codes 2, 5 and 7 call onDataLoaded, onRefresh and onSyncDone, and code 8 hides the
 * toolbar when one exists.
 */
package com.ralralia.photo.album;

import android.os.Message;

import com.ralralia.photo.ui.UiHandler;
import com.ralralia.photo.ui.UiRoot;

class AlbumPageMessageHandler extends UiHandler {
    final AlbumPage owner;

    AlbumPageMessageHandler(AlbumPage albumPage, UiRoot root) {
        super(root);
        owner = albumPage;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            owner.onUpdate(message.arg1);
            break;
        case 2:
            owner.onDataLoaded();
            break;
        case 5:
            owner.onRefresh();
            break;
        case 7:
            owner.onSyncDone();
            break;
        case 8:
            if (owner.toolbar != null) {
                owner.toolbar.hide();
            }
            break;
        default:
            // Any other code throws an AssertionError that carries the code.
            throw new AssertionError(message.what);
        }
    }
}
