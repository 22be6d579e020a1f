/*
 * On click, passes the pager's context and the bound item's displayName to MediaFileOps.delete.
 * The item is fixed when the listener is created, not looked up at click time.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.MediaFileOps;

class PagerDeleteClickListener implements View.OnClickListener {
    final PagerAdapter owner;
    final MediaRecord item;

    PagerDeleteClickListener(PagerAdapter owner, MediaRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MediaFileOps.delete(owner.context, item.displayName);
    }
}
