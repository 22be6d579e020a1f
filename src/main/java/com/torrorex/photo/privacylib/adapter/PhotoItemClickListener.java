/*
 * Forwards a grid cell's click to the photo grid's select listener, together with the position
 * fixed when the cell was last bound.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoGridAdapter owner;
    final int position;

    PhotoItemClickListener(PhotoGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectListener != null) {
            owner.selectListener.onItemAction(position, v);
        }
    }
}
