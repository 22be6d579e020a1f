/*
 * Any tap on the attached PhotoView, wherever it lands, passes the pager's context and the
 * captured item's displayName to MediaFileOps.delete, just as the delete button's click listener
 * does.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.MediaFileOps;

import uk.co.senab.photoview.PhotoViewAttacher;

class PagerTapDeleteListener implements PhotoViewAttacher.OnViewTapListener {
    final PagerAdapter owner;
    final MediaRecord item;

    PagerTapDeleteListener(PagerAdapter owner, MediaRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        MediaFileOps.delete(owner.context, item.displayName);
    }
}
