package com.torrorex.photo.privacylib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drag-selection grid without header or footer rows: grid positions are adapter positions.
 */
public class NewGridView extends GridViewWithHeaderAndFooter {

    public interface OnRangeSelectListener extends OnDragSelectListener {
    }

    public NewGridView(Context context) {
        super(context);
        scrollRunnable = new GridSmoothScrollRunnable(this);
    }

    public NewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollRunnable = new GridSmoothScrollRunnable(this);
    }
}
