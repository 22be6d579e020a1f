/*
 * Maps drag-selection on the recycle grid straight to adapter indices with no header offset. The
 * two ends are ordered, so a drag from 8 back to 3 selects 3 to 8.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.view.NewGridView;

class RecycleGridListener implements NewGridView.OnRangeSelectListener {
    final RecycleActivity activity;

    RecycleGridListener(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void onRangeSelected(int start, int end) {

        this.activity.adapter.setSelectionRange(Math.min(start, end), Math.max(start, end));
    }

    @Override
    public void onRangeCleared() {

        this.activity.adapter.clearSelection();
    }
}
