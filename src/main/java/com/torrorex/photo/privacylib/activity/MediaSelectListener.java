/*
 * Selection callbacks for the media picker adapter: item taps are ignored, every position reports
 * as selected, and each selection change makes MediaActivity refresh its selection UI.
 */
package com.torrorex.photo.privacylib.activity;

import android.view.View;

import com.torrorex.photo.privacylib.listener.ItemActionListener;

class MediaSelectListener implements ItemActionListener {
    final MediaActivity activity;

    MediaSelectListener(MediaActivity mediaActivity) {

        this.activity = mediaActivity;
    }

    @Override
    public void onItemAction(int i, View view) {

    }

    @Override
    public boolean isItemSelected(int i) {

        return true;
    }

    @Override
    public void onSelectionChanged(boolean z) {

        this.activity.refreshSelectionUi();
    }
}
