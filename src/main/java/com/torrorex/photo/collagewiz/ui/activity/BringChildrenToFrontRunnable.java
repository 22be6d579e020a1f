/*
 * Reorders the canvas root's children. Tagged children move up, except those tagged like the
 * foreground view or tagged with the saved path, and the foreground view ends on top.
 */
package com.torrorex.photo.collagewiz.ui.activity;

import android.view.View;

import com.torrorex.photo.collagewiz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class BringChildrenToFrontRunnable implements Runnable {

    final CollageActivity activity;
    final String savedPath;

    BringChildrenToFrontRunnable(CollageActivity collageActivity, String savedPath) {
        activity = collageActivity;
        this.savedPath = savedPath;
    }

    @Override
    public void run() {
        // Returns without changes if the root, its children or the foreground view are missing.
        if (activity.canvasRoot == null || activity.canvasRoot.getChildCount() <= 0 || activity.foregroundView
                == null) return;
        int childCount = activity.canvasRoot.getChildCount();
        List<View> removedChildren = new ArrayList<View>();
        removedChildren.clear();
        // Children are collected first because each move shifts the indices this loop reads.
        for (int i = 0; i < childCount; i++) {
            View child = activity.canvasRoot.getChildAt(i);
            String tag = (String) child.getTag();
            if (!StringUtils.isEmpty(tag) && !tag.equals(activity.foregroundView.getTag())
                    && !tag.equals(savedPath)) {
                removedChildren.add(child);
            }
        }
        if (!removedChildren.isEmpty()) {
            // Each move appends to the end, so the collected children keep their order; A(tagged),
            // B(untagged), F(foreground), C(tagged) becomes B, A, C, F.
            for (View removedChild : removedChildren) {
                activity.canvasRoot.bringChildToFront(removedChild);
            }
        }
        activity.canvasRoot.bringChildToFront(activity.foregroundView);
        activity.canvasRoot.requestLayout();
        activity.canvasRoot.invalidate();
    }
}
