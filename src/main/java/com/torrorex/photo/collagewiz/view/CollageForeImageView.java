package com.torrorex.photo.collagewiz.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The template's mask over the photo cells. It takes no touches, so they reach the cells below.
 */
public class CollageForeImageView extends ImageView {

    public CollageForeImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
        setClickable(false);
        setFocusable(false);
    }
}
