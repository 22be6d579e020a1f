package com.torrorex.photo.decorate.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.torrorex.photo.editor.util.DisplayUtil;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * {width, height} of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtil.dipToPx(context, dp);
    }
}
