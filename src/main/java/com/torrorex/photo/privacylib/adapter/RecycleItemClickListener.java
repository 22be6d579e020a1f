/*
 * Forwards a bin cell's click to the adapter's select listener, taking the position from the
 * view's tag_first tag, which getView writes on each bind.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

import com.torrorex.photo.privacylib.ResourceIds;

class RecycleItemClickListener implements View.OnClickListener {
    final RecycleGridAdapter owner;

    RecycleItemClickListener(RecycleGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectListener != null) {
            owner.selectListener.onItemAction((int) v.getTag(ResourceIds.Id.tag_first), v);
        }
    }
}
