package com.torrorex.photo.privacylib.util;

import android.app.Activity;
import android.view.View;

public class ActivityUtils {

    /**
     * Redraws the screen after its content changed; relayout also measures it again.
     */
    public static void refreshState(Activity activity, boolean relayout) {
        View content = activity.getWindow().getDecorView();
        if (relayout) {
            content.requestLayout();
        }
        content.invalidate();
    }
}
