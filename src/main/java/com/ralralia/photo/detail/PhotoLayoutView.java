/*
 * Lays out the page's photo view to fill this view's full width and height. When layoutEnabled is
 * set, it also places the overlay starting at the action bar's height.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.ui.GLView;

class PhotoLayoutView extends GLView {
    PhotoLayoutView(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        owner.photoView.layout(0, 0, right - left, bottom - top);
        if (owner.layoutEnabled) {
            owner.overlay.layoutOverlay(left, owner.actionProvider.getBarHeight(), right, bottom);
        }
    }
}
