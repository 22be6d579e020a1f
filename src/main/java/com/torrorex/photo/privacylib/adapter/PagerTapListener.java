package com.torrorex.photo.privacylib.adapter;

import android.view.View;

class PagerTapListener implements uk.co.senab.photoview.d.e {
    final PagerAdapter owner;

    PagerTapListener(PagerAdapter owner) {
        this.owner = owner;
    }

    /**
     * Forwards to the pager's click listener with the given view; the coordinates are unused.
     */
    @Override
    public void a(View view, float x, float y) {
        if (owner.clickListener != null) {
            owner.clickListener.onClick(view);
        }
    }
}
