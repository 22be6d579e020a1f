/*
 * Posts message 15 to the page's UI handler when the page's current item changes. arg1 is 1 if the
 * item was deleted and 0 otherwise, and the item goes in obj.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.data.MediaObject;

class MediaRefreshListener implements MediaObject.MediaItemListener {

    MediaRefreshListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onMediaChanged(MediaObject item, boolean changed, boolean deleted) {
        if (item == owner.currentItem)
            owner.uiHandler.obtainMessage(15, deleted ? 1 : 0, 0, item).sendToTarget();
    }
}
