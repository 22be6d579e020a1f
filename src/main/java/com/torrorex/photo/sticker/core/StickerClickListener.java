package com.torrorex.photo.sticker.core;

import android.view.View;

/**
 * Captures the item at bind time and forwards clicks to the adapter's listener. The listener is
 * read at click time.
 */
class StickerClickListener implements View.OnClickListener {
    final StickerThumbAdapter adapter;
    final StickerItem item;

    StickerClickListener(StickerThumbAdapter adapter, StickerItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onClick(item);
    }
}
