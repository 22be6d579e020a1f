package com.ralralia.photo.detail;

import com.ralralia.photo.data.ItemInfo;

/**
 * Moves the photo page along its list of photos and tells the listener which one is current.
 */
class FilmstripController {

    interface Listener {
        void onItemChanged(int index, ItemInfo item);

        void onLoadState(boolean needInit);
    }

    private final PhotoList photos;
    private Listener listener;
    private boolean dragging;

    FilmstripController(PhotoList photos) {
        this.photos = photos;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the photo at index; an index past either end is ignored. */
    void moveTo(int index) {
        if (index >= 0 && index < photos.getCount() && listener != null) {
            listener.onItemChanged(index, new ItemInfo(index, photos.getItem(index)));
        }
    }

    /** Tells the listener the list has loaded, or is loading. */
    void notifyLoadState(boolean needInit) {
        if (listener != null) {
            listener.onLoadState(needInit);
        }
    }

    boolean isDragging() {
        return dragging;
    }

    void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /** The hint of a camera's filmstrip; this page is not opened from a camera, so it has none. */
    void showHint() {
    }

    void hideHint(boolean animate) {
    }
}
