package com.torrorex.photo.privacylib.view;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // Shifts input from 0..1 to -1..0, so the curve starts at 0 and ends at 1.
        --input;
        // Returns t^5 + 1. Input 0 gives 0, input 0.5 gives 0.96875, and input 1 gives 1, so most
        // of the movement happens early.
        return input * (input * input * input * input) + 1.0F;
    }
}
