package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.view.GridViewWithHeaderAndFooter;

class PrivacyGridListener implements GridViewWithHeaderAndFooter.OnDragSelectListener {
    final PrivacyActivity activity;

    PrivacyGridListener(PrivacyActivity privacyActivity) {

        this.activity = privacyActivity;
    }

    @Override
    public void onRangeSelected(int i, int i2) {

        // grid positions are shifted by the four header cells
        if (i >= 4 && i <= this.activity.photoList.size() + 3 && i2 >= 4 && i2 <= this.activity.photoList.size() + 3) {
            int i3 = i - 4;
            i2 -= 4;
            this.activity.adapter.setSelectionRange(Math.min(i3, i2), Math.max(i3, i2));
        }
    }

    @Override
    public void onRangeCleared() {

        this.activity.adapter.clearSelection();
    }
}
