package com.torrorex.photo.privacylib.adapter;

import android.view.View;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.MediaFileOps;

class PagerTapDeleteListener implements uk.co.senab.photoview.d.e {
    final PagerAdapter owner;
    final MediaRecord item;

    PagerTapDeleteListener(PagerAdapter owner, MediaRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void a(View view, float x, float y) {
        // Deletes the file of the record captured at construction. No confirmation is asked here.
        MediaFileOps.delete(owner.context, item.displayName);
    }
}
