package com.torrorex.viewgeom;

import android.graphics.Rect;
import android.view.View;

/**
 * Calculate {@link Rect}s of {@link View} related to Screen.
 */
public class ViewRects {

    /**
     * Get the real rect which contains invisible area of the view fragment.
     *
     * @param view the view
     * @return The real rect of the whole view
     */
    public static Rect getScreenRect(View view) {
        int[] screenPos = new int[2];
        // The rectangle always has the view's full width and height, including any part that is
        // clipped or off screen.
        view.getLocationOnScreen(screenPos);
        Rect rect = new Rect();
        rect.left = screenPos[0];
        rect.top = screenPos[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * Get the visible rect instead of the real one of the view fragment.
     *
     * @param view the view
     * @return The visible rect of the view
     */
    public static Rect getVisibleRect(View view) {
        int[] screenPos = new int[2];
        view.getLocationOnScreen(screenPos);
        Rect visible = new Rect();
        // Returns false when no part of the view is visible. The result then collapses to an empty
        // rect at the view's screen origin.
        boolean visibler = view.getGlobalVisibleRect(visible);
        Rect ret = new Rect();
        ret.left = screenPos[0];
        ret.top = screenPos[1];
        if (visibler) {
            // Only the visible size is taken. The origin stays at the view's own top-left, even
            // when the clipped part is on its top or left side.
            ret.right = ret.left + visible.width();
            ret.bottom = ret.top + visible.height();
        } else {
            ret.right = ret.left;
            ret.bottom = ret.top;
        }
        return ret;
    }

}
