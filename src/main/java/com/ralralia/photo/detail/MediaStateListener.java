/*
 * Posts message 16 to the page's UI handler for changes to the page's current item. arg1 is 1 when
 * valid is true and 0 otherwise, and the item goes in obj.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.data.MediaObject;

class MediaStateListener implements MediaObject.MediaItemListener {
    MediaStateListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    public void onMediaChanged(MediaObject item, boolean reloaded, boolean valid) {
        if (item == owner.currentItem) {
            owner.uiHandler.obtainMessage(16, valid ? 1 : 0, 0, item).sendToTarget();
        }
    }

}
