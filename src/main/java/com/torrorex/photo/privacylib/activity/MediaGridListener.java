/*
 * Turns drag-selection on the media grid into an adapter selection range. Drags touching any
 * position outside the item cells are ignored, and clearing forwards to clearSelection.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

class MediaGridListener implements GridViewWithHeaderAndFooter.OnDragSelectListener {
    final MediaActivity activity;

    MediaGridListener(MediaActivity mediaActivity) {

        this.activity = mediaActivity;
    }

    @Override
    public void onRangeSelected(int start, int end) {

        // grid positions are shifted by the four header cells
        if (start >= 4 && start <= this.activity.mediaList.size() + 3 && end >= 4 && end <= this.activity.mediaList.size() + 3) {
            // With 10 items, the valid positions are 4 to 13; a drag from 9 back to 5 becomes
            // indices 5 and 1 and is passed as the range 1 to 5.
            int startIndex = start - 4;
            end -= 4;
            this.activity.mediaAdapter.setSelectionRange(Math.min(startIndex, end), Math.max(startIndex, end));
        }
    }

    @Override
    public void onRangeCleared() {

        this.activity.mediaAdapter.clearSelection();
    }
}
