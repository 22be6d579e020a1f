package com.ralralia.photo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralralia.photo.data.MediaObject;
import com.ralralia.photo.data.SelectionItem;

import java.util.List;

/**
 * A bar of tools inflated into a page's bar container. Clicks on the views whose ids a subclass
 * claims go to onToolerClick (album bar) or onMenuClick (photo bar).
 */
public abstract class BottomControlsBase implements View.OnClickListener {

    /** The album page's side: actions of the bar run on the page's selection. */
    public interface Callbacks {
        /** The bar asks for an action on the selection; the page answers with onSelectionAction. */
        void onAction(int action);

        /** An action has finished; changed tells whether the page's items changed. */
        void onDone(boolean changed);
    }

    /** The photo page's side: actions of the bar run on the current photo. */
    public interface Listener {
        void onMenuAction(int action);
    }

    /** Sends the bar's action codes to the page. */
    public class Actions {
        public void dispatch(int action) {
            if (callbacks != null) {
                callbacks.onAction(action);
            }
        }
    }

    public final Context context;
    protected final View rootView;
    protected final Callbacks callbacks;
    protected final Listener listener;
    protected final Actions actions = new Actions();
    protected int mode;

    public BottomControlsBase(Callbacks callbacks, Context context, RelativeLayout container, int layout,
            boolean visible) {
        this(callbacks, null, context, container, layout, visible);
    }

    public BottomControlsBase(Listener listener, Context context, RelativeLayout container, int layout,
            boolean visible) {
        this(null, listener, context, container, layout, visible);
    }

    private BottomControlsBase(Callbacks callbacks, Listener listener, Context context, RelativeLayout container,
            int layout, boolean visible) {
        this.callbacks = callbacks;
        this.listener = listener;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(layout, container, false);
        container.addView(rootView);
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        bindClicks(rootView);
    }

    private void bindClicks(View view) {
        int id = view.getId();
        if (id != View.NO_ID && (isToolerAction(id) || isControlId(id))) {
            view.setOnClickListener(this);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (isToolerAction(id)) {
            onToolerClick(id);
        } else if (isControlId(id)) {
            onMenuClick(id);
        }
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    protected boolean isToolerAction(int id) {
        return false;
    }

    public void onToolerClick(int id) {
    }

    public void onSelectionAction(int action, List<SelectionItem> items) {
    }

    protected boolean isControlId(int id) {
        return false;
    }

    public void onMenuClick(int id) {
    }

    public void onAction(int action, MediaObject object) {
    }
}
