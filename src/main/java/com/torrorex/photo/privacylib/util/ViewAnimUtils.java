package com.torrorex.photo.privacylib.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.torrorex.photo.privacylib.ResourceIds;

/**
 * Shows or hides a bar with a slide from the top or from the bottom of the screen.
 */
public class ViewAnimUtils {

    public static void animateShow(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anim.dialog_push_top_in));
    }

    public static void animateHide(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anim.dialog_push_top_out));
        view.setVisibility(View.GONE);
    }

    public static void animateShowBottom(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anim.dialog_push_bottom_in));
    }

    public static void animateHideBottom(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anim.dialog_push_bottom_out));
        view.setVisibility(View.GONE);
    }
}
