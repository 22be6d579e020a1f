package com.ralralia.photo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The gallery's grid with drag selection: the vault's grid serves both.
 */
public class NewGridView extends com.torrorex.photo.privacylib.view.NewGridView {

    public NewGridView(Context context) {
        super(context);
    }

    public NewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the grid below a bar of that height laid over its top. */
    public void setMarginTop(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.topMargin = margin;
        setLayoutParams(params);
    }
}
