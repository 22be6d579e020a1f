package com.ralralia.photo.album;

import android.view.View;
import android.view.animation.Animation;

import com.torrorex.photo.anim.AnimationListenerAdapter;

/**
 * Shows the entries of the "more" pop-up once it has opened.
 */
class ToolbarPopupCallback extends AnimationListenerAdapter {
    final AlbumBottomBar owner;

    ToolbarPopupCallback(AlbumBottomBar bar) {
        owner = bar;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.moveLayout.setVisibility(View.VISIBLE);
        owner.copyLayout.setVisibility(View.VISIBLE);
        owner.shareLayout.setVisibility(View.VISIBLE);
        owner.collageLayout.setVisibility(View.VISIBLE);
        owner.picShowLayout.setVisibility(View.VISIBLE);
    }
}
