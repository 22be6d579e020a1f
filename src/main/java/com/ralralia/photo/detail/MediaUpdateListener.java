/*
 * Posts message 8 for changes to the page's current item. reloaded goes into arg1 and valid into
 * arg2, each as 1 or 0, and the item goes in obj.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.data.MediaObject;

class MediaUpdateListener implements MediaObject.MediaItemListener {

    MediaUpdateListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onMediaChanged(MediaObject item, boolean reloaded, boolean valid) {
        if (item == owner.currentItem)
            owner.uiHandler.obtainMessage(8, reloaded ? 1 : 0, valid ? 1 : 0, item)
                    .sendToTarget();
    }
}
