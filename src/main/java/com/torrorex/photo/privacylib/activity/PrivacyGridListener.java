/*
 * Turns drag-selection on the privacy grid into an adapter selection range over photoList. Drags
 * touching positions outside the item cells are ignored, and clearing forwards to clearSelection.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

class PrivacyGridListener implements GridViewWithHeaderAndFooter.OnDragSelectListener {
    final PrivacyActivity activity;

    PrivacyGridListener(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void onRangeSelected(int start, int end) {

        // grid positions are shifted by the four header cells
        if (start >= 4 && start <= this.activity.photoList.size() + 3 && end >= 4 && end <= this.activity.photoList.size() + 3) {
            // With 6 photos, the valid positions are 4 to 9; a drag from 4 to 7 becomes the range
            // 0 to 3.
            int startIndex = start - 4;
            end -= 4;
            this.activity.adapter.setSelectionRange(Math.min(startIndex, end), Math.max(startIndex, end));
        }
    }

    @Override
    public void onRangeCleared() {

        this.activity.adapter.clearSelection();
    }
}
