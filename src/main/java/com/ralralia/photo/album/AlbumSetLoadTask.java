/*
 * A Runnable that reports an album set load result to the owning AlbumPage. It logs the name and
 * code, then, while holding the root's lock, marks the page loaded on code 0 and sets loading
 * state 2 in every case.
 */
package com.ralralia.photo.album;

import com.ralralia.photo.app.Logger;
import com.ralralia.photo.data.AlbumSet;
import com.ralralia.photo.ui.UiRoot;

class AlbumSetLoadTask implements Runnable {
    final AlbumPage owner;
    final int errorCode;
    final AlbumSet albumSet;

    AlbumSetLoadTask(AlbumPage albumPage, AlbumSet albumSet, int errorCode) {
        owner = albumPage;
        this.albumSet = albumSet;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        owner.log(albumSet.getName() + "---sync---" + errorCode);
        UiRoot lock = owner.root.getLock();
        lock.lock();
        try {
            if (errorCode == 0) {
                owner.loaded = true;
            }
            owner.setLoadingState(2);
            // Code 2 is logged as a load failure only in debug mode.
            if (errorCode == 2 && owner.debugMode) {
                Logger.debug("AlbumSetPage", "failed to load album set");
            }
        } finally {
            lock.unlock();
        }
    }
}
