package com.ralralia.photo.activity;

import android.view.View;

import com.torrorex.photo.model.MediaItem;

/**
 * The select-all toggle: "none" selects every photo, "all" clears the selection.
 */
class SelectAllClickListener implements View.OnClickListener {
    final LikeActivity activity;

    SelectAllClickListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean select = "none".equals(v.getTag());
        for (MediaItem item : activity.photos) {
            item.selected = select;
        }
        activity.selectedCount = select ? activity.photos.size() : 0;
        activity.adapter.notifyDataSetChanged();
        activity.updateTitle();
    }
}
