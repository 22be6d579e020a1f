package com.ralralia.photo.activity;

import android.view.View;

import com.ralralia.photo.adapter.GridAdapter;

/**
 * The grid's taps go to the activity; a cell that changes selection updates the count.
 */
class LikeItemActionListener implements GridAdapter.OnGridItemActionListener {
    final LikeActivity activity;

    LikeItemActionListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View parent) {
        activity.onItemClick(position, parent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return activity.onItemLongClick(position);
    }

    @Override
    public void onSelectionChanged(boolean select) {
        activity.selectedCount += select ? 1 : -1;
        activity.updateTitle();
    }
}
