/*
 * Passes a view click on to the pager's clickListener, if one is set at the moment the click
 * happens.
 */
package com.torrorex.photo.privacylib.adapter;

import android.view.View;

class PagerViewClickListener implements View.OnClickListener {
    final PagerAdapter owner;

    PagerViewClickListener(PagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onClick(v);
        }
    }
}
