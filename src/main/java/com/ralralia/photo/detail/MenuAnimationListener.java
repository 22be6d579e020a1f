/*
 * Runs when the more menu's container animation ends: it makes the container visible, then asks
 * AnimUtils, with the owner's handler, to animate the six menu entries in the order move, copy,
 * rename, wallpaper, share, info.
 */
package com.ralralia.photo.detail;

import android.view.View;
import android.view.animation.Animation;

import com.torrorex.photo.anim.AnimationListenerAdapter;
import com.torrorex.photo.util.AnimUtils;

/**
 * 更多菜单展开动画结束后依次显示各菜单项
 */

class MenuAnimationListener extends AnimationListenerAdapter {
    private final BottomControls owner;

    MenuAnimationListener(BottomControls bottomControls) {
        owner = bottomControls;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // showMoreTooler set each of these entries INVISIBLE before starting the container
        // animation.
        owner.moreToolerContainer.setVisibility(View.VISIBLE);
        AnimUtils.animateViews(owner.context, owner.handler,
                owner.moveLayout,
                owner.copyLayout,
                owner.renameLayout,
                owner.wallpaperLayout,
                owner.shareLayout,
                owner.infoLayout
        );
    }
}
