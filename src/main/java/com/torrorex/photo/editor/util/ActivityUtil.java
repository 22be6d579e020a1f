package com.torrorex.photo.editor.util;

import android.app.Activity;

/**
 * Closing screens.
 */
public class ActivityUtil {

    /**
     * Closes the screen, telling its caller RESULT_OK when ok is set.
     */
    public static void finishActivity(Activity activity, boolean ok) {
        if (ok) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
