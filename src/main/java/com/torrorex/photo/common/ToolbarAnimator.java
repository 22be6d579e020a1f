package com.torrorex.photo.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Fades tool bars and their pop-ups in and out.
 */
public class ToolbarAnimator {

    /** Shows the bar, fading it in. */
    public static void show(Context context, View bar) {
        bar.setVisibility(View.VISIBLE);
        bar.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /** Fades the bar out and hides it. */
    public static void hide(Context context, View bar) {
        bar.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        bar.setVisibility(View.INVISIBLE);
    }

    /** Opens a pop-up; the listener hears when it is fully shown. */
    public static void showPopup(Context context, View popup, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setAnimationListener(listener);
        popup.setVisibility(View.VISIBLE);
        popup.startAnimation(animation);
    }
}
