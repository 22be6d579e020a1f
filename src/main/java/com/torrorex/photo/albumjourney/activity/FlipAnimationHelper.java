/*
 * Loads the flip-in-from-bottom animation resource and starts it on a given view, attaching the
 * caller's listener when one is passed so the caller can react when the flip ends.
 */
package com.torrorex.photo.albumjourney.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torrorex.photo.albumjourney.R;

public class FlipAnimationHelper {
    private Context context;

    public FlipAnimationHelper(Context context) {
        this.context = context;
    }

    /**
     * A fresh Animation is loaded on each call, so flips on different views never share one
     * listener.
     */
    public void playFlipIn(View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.flipping_in_from_bottom);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }
}
