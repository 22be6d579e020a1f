/*
 * Click handler on the pager screen that shows or hides the toolbar through toggleToolbar; the
 * clicked view is not used.
 */
package com.torrorex.photo.privacylib.activity;

import android.view.View;

class MediaPagerBackListener implements View.OnClickListener {
    final MediaPagerActivity activity;

    MediaPagerBackListener(MediaPagerActivity mediaPagerActivity) {

        this.activity = mediaPagerActivity;
    }

    @Override
    public void onClick(View view) {

        this.activity.toggleToolbar();
    }
}
