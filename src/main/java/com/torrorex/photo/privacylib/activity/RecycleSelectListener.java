/*
 * Selection callbacks for the recycle grid adapter: taps do nothing, every position reports as
 * unselected, and any selection change makes RecycleActivity update its title.
 */
package com.torrorex.photo.privacylib.activity;

import android.view.View;

import com.torrorex.photo.privacylib.listener.ItemActionListener;

class RecycleSelectListener implements ItemActionListener {
    final RecycleActivity activity;

    RecycleSelectListener(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void onItemAction(int i, View view) {

    }

    @Override
    public boolean isItemSelected(int i) {

        return false;
    }

    @Override
    public void onSelectionChanged(boolean z) {

        this.activity.updateTitle();
    }
}
