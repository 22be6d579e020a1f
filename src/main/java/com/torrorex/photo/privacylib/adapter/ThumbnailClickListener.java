/*
 * Hands a thumbnail cell's click, with the position captured at bind time, to the adapter's select
 * listener. It then sets that cell's select mark from the item's checked flag, so any change the
 * listener made shows at once.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

import com.torrorex.photo.privacylib.model.ImageItem;

class ThumbnailClickListener implements View.OnClickListener {
    final ThumbnailAdapter owner;
    final int position;
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final ImageItem item;

    ThumbnailClickListener(ThumbnailAdapter owner, int position, ThumbnailAdapter.ThumbnailViewHolder holder, ImageItem item) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectListener != null) {
            owner.selectListener.onItemAction(position, v);
            holder.selectMark.setVisibility(item.checked ? View.VISIBLE : View.GONE);
        }
    }
}
