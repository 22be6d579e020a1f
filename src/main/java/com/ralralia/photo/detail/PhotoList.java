package com.ralralia.photo.detail;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.data.MediaItem2;
import com.ralralia.photo.data.MediaObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos the photo page pages through, from the album it was opened from. It tells its change
 * listeners when the media store changes, and its reload listeners, after reload(), whether the
 * shown photo is still there.
 */
class PhotoList {

    private final PhotoPage page;
    private final List<MediaItem> items;
    private final List<MediaObject.MediaItemListener> changeListeners = new ArrayList<MediaObject.MediaItemListener>();
    private final List<MediaObject.MediaItemListener> reloadListeners = new ArrayList<MediaObject.MediaItemListener>();
    private final ContentObserver observer;
    private boolean loading;

    PhotoList(PhotoPage page, List<MediaItem> items) {
        this.page = page;
        this.items = new ArrayList<MediaItem>(items);
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                MediaItem shown = getItem(PhotoList.this.page.currentIndex);
                if (shown != null) {
                    for (MediaObject.MediaItemListener listener : changeListeners) {
                        listener.onMediaChanged(shown, false, true);
                    }
                }
            }
        };
    }

    void addChangeListener(MediaObject.MediaItemListener listener) {
        changeListeners.add(listener);
    }

    void addReloadListener(MediaObject.MediaItemListener listener) {
        reloadListeners.add(listener);
    }

    void watch(Context context, boolean watch) {
        if (watch) {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                    observer);
        } else {
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /** The item at offset from the page's current index, or null past either end. */
    MediaItem2 getMediaItem(int offset) {
        return getItem(page.currentIndex + offset);
    }

    MediaItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    boolean isLoading() {
        return loading;
    }

    int getCount() {
        return items.size();
    }

    int getTotalCount() {
        return items.size();
    }

    /**
     * Checks the photos against their files: a photo whose file is gone leaves the list, and the
     * listeners hear whether the shown one changed or was deleted.
     */
    void reload() {
        loading = true;
        MediaItem shown = getItem(page.currentIndex);
        boolean deleted = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!new File(items.get(i).getFilePath()).exists()) {
                deleted |= items.get(i) == shown;
                items.remove(i);
            }
        }
        loading = false;
        if (shown != null) {
            for (MediaObject.MediaItemListener listener : reloadListeners) {
                listener.onMediaChanged(shown, !deleted, deleted);
            }
        }
    }
}
