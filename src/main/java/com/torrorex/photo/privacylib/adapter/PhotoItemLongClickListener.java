/*
 * Lets the select listener judge a long press through isItemSelected for the bound position. Its
 * answer, or true when no listener is set, marks the long press as consumed.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

class PhotoItemLongClickListener implements View.OnLongClickListener {
    final PhotoGridAdapter owner;
    final int position;

    PhotoItemLongClickListener(PhotoGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.selectListener != null) {
            return owner.selectListener.isItemSelected(position);
        }
        return true;
    }
}
