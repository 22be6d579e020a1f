package com.ralralia.photo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid of a page's items. A tap reports the item; a long tap switches the grid into edit mode
 * and reports the item; scrolling reports the first row in view as the page.
 */
public class PagedGridView extends GridView {

    public static abstract class PageListener {
        public abstract void onPageChanged(int index);

        public abstract void onEditModeChanged(boolean editMode);

        public abstract void onItemClick(int index);

        public abstract void onItemLongClick(int index);
    }

    private PageListener listener;
    private boolean editMode;
    private int page = -1;

    public PagedGridView(Context context) {
        this(context, null);
    }

    public PagedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return false;
                }
                setEditMode(true);
                listener.onItemLongClick(position);
                return true;
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                int row = first / Math.max(getNumColumns(), 1);
                if (row != page && listener != null) {
                    page = row;
                    listener.onPageChanged(row);
                }
            }
        });
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
    }

    /** Enters or leaves edit mode; the listener hears of a change. */
    public void setEditMode(boolean editMode) {
        if (this.editMode != editMode) {
            this.editMode = editMode;
            if (listener != null) {
                listener.onEditModeChanged(editMode);
            }
        }
    }
}
