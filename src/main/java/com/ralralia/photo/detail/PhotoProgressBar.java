/*
 * Inflates a progress bar into the given root layout once, at construction, and shows progress by
 * resizing an inner foreground view to a percentage of the outer bar's width; hide makes the whole
 * bar invisible again.
 */
package com.ralralia.photo.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralralia.myphoto.R;

/**
 * 图片加载进度条
 */
public class PhotoProgressBar {
    private ViewGroup progressForeground;
    private View progressLayout;

    public PhotoProgressBar(Context context, RelativeLayout rootLayout) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressForeground = (ViewGroup) inflater.inflate(
                R.layout.photopage_progress_bar, rootLayout, false);
        rootLayout.addView(progressForeground);

        progressLayout = progressForeground
                .findViewById(R.id.photopage_progress_foreground);
    }

    public void setProgress(int parent) {
        progressForeground.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = progressLayout.getLayoutParams();
        // The width scales with the percentage: a 600px bar at 25 gives 150px. Multiplying before
        // dividing keeps integer precision, and before layout getWidth is 0, which gives a width
        // of 0.
        params.width = progressForeground.getWidth() * parent / 100;
        progressLayout.setLayoutParams(params);
    }

    public void hide() {
        progressForeground.setVisibility(View.INVISIBLE);
    }
}
