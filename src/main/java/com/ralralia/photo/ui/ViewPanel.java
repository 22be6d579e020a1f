package com.ralralia.photo.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars over a page (its action bar and bottom bar), shown or hidden together.
 */
public class ViewPanel {

    public interface ViewPanelListener {
        void onScroll(int dx);

        void onScrollEnd(int dx);

        void onPanelHidden();

        void onPanelShown();

        void onPanelVisibility(boolean visible);
    }

    private final List<View> views = new ArrayList<View>();
    private ViewPanelListener listener;
    private boolean hidden;

    public void addView(View view) {
        views.add(view);
    }

    public void setListener(ViewPanelListener listener) {
        this.listener = listener;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void hide() {
        setHidden(true);
    }

    public void setHidden(boolean hidden) {
        if (this.hidden == hidden) {
            return;
        }
        this.hidden = hidden;
        for (View view : views) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        if (listener != null) {
            if (hidden) {
                listener.onPanelHidden();
            } else {
                listener.onPanelShown();
            }
            listener.onPanelVisibility(!hidden);
        }
    }
}
