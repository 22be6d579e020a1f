/*
 * Turns a PhotoView tap into a click on the pager's clickListener, ignoring the tap coordinates
 * and doing nothing while no listener is set.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PagerTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PagerAdapter owner;

    PagerTapListener(PagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (owner.clickListener != null) {
            owner.clickListener.onClick(view);
        }
    }
}
