package com.torrorex.photo.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animations of the photo page's bars and menus.
 */
public class AnimUtils {

    /** Time between the entries of a menu that appear one after another. */
    private static final int ENTRY_DELAY_MS = 40;

    /** Shows the view, fading it in. */
    public static void fadeIn(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /** Fades the view; its visibility stays as the caller set it. */
    public static void fadeOut(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /** Slides the view in; the listener hears when it is in place. */
    public static void animateViews(Context context, View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        animation.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Shows the views one after another, each fading in. */
    public static void animateViews(final Context context, Handler handler, View... views) {
        for (int i = 0; i < views.length; i++) {
            final View view = views[i];
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeIn(context, view);
                }
            }, (long) i * ENTRY_DELAY_MS);
        }
    }
}
