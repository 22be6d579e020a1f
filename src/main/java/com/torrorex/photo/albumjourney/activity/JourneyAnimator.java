/*
 * Loads the journey scale-out animation with the stored context and starts it on the given view,
 * attaching the optional listener before the animation starts.
 */
package com.torrorex.photo.albumjourney.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torrorex.photo.albumjourney.R;

public class JourneyAnimator {
    private Context context;

    public JourneyAnimator(Context context) {
        this.context = context;
    }

    public void startScaleOutAnimation(View target, Animation.AnimationListener listener) {
        // Each call loads a new Animation object, so a listener set here never carries over to a
        // later call.
        Animation sa = AnimationUtils.loadAnimation(this.context, R.anim.journey_scale_out_anim);
        if (listener != null) {
            sa.setAnimationListener(listener);
        }
        target.startAnimation(sa);
    }
}
