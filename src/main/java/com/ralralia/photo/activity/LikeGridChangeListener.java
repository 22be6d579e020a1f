package com.ralralia.photo.activity;

import com.ralralia.photo.ui.NewGridView;

/**
 * A drag over the grid selects the cells from where it began to where it is.
 */
class LikeGridChangeListener implements NewGridView.OnRangeSelectListener {
    final LikeActivity activity;

    LikeGridChangeListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeSelected(int start, int end) {
        activity.adapter.setSelectionRange(Math.min(start, end), Math.max(start, end));
    }

    @Override
    public void onRangeCleared() {
        activity.adapter.clearSelection();
    }
}
