package com.torrorex.photo.privacylib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.torrorex.photo.privacylib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with full-width header and footer views, and drag selection.
 * <p>
 * Each header or footer takes one row: its first cell holds the view across the whole width, the
 * others stay empty. So adapter positions of the grid are shifted by the header cells (four with
 * one header in four columns); item clicks are reported with the adapter's own position.
 * <p>
 * While selection is on and a change listener is set, a horizontal drag from a cell reports the
 * range from that cell to the one under the finger, in grid positions (header cells included),
 * and auto-scrolls near the top or bottom; lifting the finger clears the range. A tap reports a
 * one-cell range. A vertical drag scrolls as usual.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    public interface OnDragSelectListener {
        void onRangeSelected(int start, int end);

        void onRangeCleared();
    }

    interface DragScrollListener {
        void onScroll(int target, int last);

        void onScrollEnd();
    }

    public static class HeaderFooterInfo {
        public View view;
        FrameLayout container;
    }

    List<HeaderFooterInfo> headerViews = new ArrayList<HeaderFooterInfo>();
    List<HeaderFooterInfo> footerViews = new ArrayList<HeaderFooterInfo>();

    DragScrollListener scrollListener;
    int lastScrollPosition;
    int scrollTarget;
    int topBound = -1;
    int bottomBound = -1;
    int footerHeight;
    int scrollPosition;
    int scrollStep;
    Handler handler = new Handler();
    Runnable scrollRunnable = new HeaderSmoothScrollRunnable(this);

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_UNDECIDED = 1;
    private static final int TOUCH_SELECTING = 2;
    private static final int TOUCH_SCROLLING = 3;

    private int requestedColumns;
    private ListAdapter innerAdapter;
    private HeaderFooterAdapter wrapper;
    private boolean select;
    private OnDragSelectListener changeListener;
    private int touchMode = TOUCH_NONE;
    private int downPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private int touchSlop;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
        init(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scrollStep = DisplayUtils.dpToPx(context, 24.0F);
    }

    @Override
    public void setNumColumns(int numColumns) {
        requestedColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    int columns() {
        int n = getNumColumns();
        if (n <= 0) {
            n = requestedColumns;
        }
        return n > 0 ? n : 1;
    }

    public void addHeaderView(View view) {
        headerViews.add(wrap(view));
        notifyWrapper();
    }

    public void addFooterView(View view) {
        footerViews.add(wrap(view));
        notifyWrapper();
    }

    private HeaderFooterInfo wrap(View view) {
        HeaderFooterInfo info = new HeaderFooterInfo();
        info.view = view;
        info.container = new FullWidthLayout(getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        info.container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        return info;
    }

    private void notifyWrapper() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (innerAdapter != null && wrapper != null) {
            innerAdapter.unregisterDataSetObserver(wrapper.observer);
        }
        innerAdapter = adapter;
        wrapper = adapter == null ? null : new HeaderFooterAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(wrapper.observer);
        }
        super.setAdapter(wrapper);
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - headerViews.size() * columns();
                if (innerAdapter != null && index >= 0 && index < innerAdapter.getCount()) {
                    listener.onItemClick(parent, view, index, id);
                }
            }
        });
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setOnChangeListener(OnDragSelectListener listener) {
        this.changeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchMode = select && changeListener != null ? TOUCH_UNDECIDED : TOUCH_NONE;
            downX = ev.getX();
            downY = ev.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
            topBound = -1;
            bottomBound = -1;
        }
        if (touchMode == TOUCH_NONE || changeListener == null) {
            return super.dispatchTouchEvent(ev);
        }
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_UNDECIDED) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dx > touchSlop && dx >= dy && downPosition != INVALID_POSITION) {
                        touchMode = TOUCH_SELECTING;
                        // The cell under the finger loses its press and click.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (dy > touchSlop) {
                        touchMode = TOUCH_SCROLLING;
                    }
                }
                if (touchMode == TOUCH_SELECTING) {
                    if (position != INVALID_POSITION) {
                        changeListener.onRangeSelected(downPosition, position);
                    }
                    footerHeight = getPaddingBottom();
                    scrollPosition = (int) ev.getY();
                    handler.removeCallbacks(scrollRunnable);
                    handler.post(scrollRunnable);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchMode == TOUCH_SELECTING) {
                    endSelection();
                    return true;
                }
                if (touchMode == TOUCH_UNDECIDED && downPosition != INVALID_POSITION && position == downPosition) {
                    // A tap flips the one cell: the grid lays out with the range, then drops it.
                    changeListener.onRangeSelected(downPosition, downPosition);
                    layoutChildren();
                    changeListener.onRangeCleared();
                }
                touchMode = TOUCH_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchMode == TOUCH_SELECTING) {
                    endSelection();
                }
                touchMode = TOUCH_NONE;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void endSelection() {
        touchMode = TOUCH_NONE;
        handler.removeCallbacks(scrollRunnable);
        // The cells take the last range before it is dropped.
        layoutChildren();
        changeListener.onRangeCleared();
    }

    /**
     * Holds a header or footer view across the full width of the grid.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * The adapter's cells between the header rows and the footer rows; the last row of items is
     * filled up with hidden cells.
     */
    private class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter {
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        @Override
        public ListAdapter getWrappedAdapter() {
            return innerAdapter;
        }

        private int itemCount() {
            return innerAdapter.getCount();
        }

        private int filledCount() {
            int n = itemCount();
            int columns = columns();
            return (n + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            return (headerViews.size() + footerViews.size()) * columns() + filledCount();
        }

        @Override
        public Object getItem(int position) {
            int index = position - headerViews.size() * columns();
            return index >= 0 && index < itemCount() ? innerAdapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            int index = position - headerViews.size() * columns();
            return index >= 0 && index < itemCount() ? innerAdapter.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return innerAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return innerAdapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - headerViews.size() * columns();
            if (index >= 0 && index < itemCount()) {
                return innerAdapter.getItemViewType(index);
            }
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = position - headerViews.size() * columns();
            return index >= 0 && index < itemCount() && innerAdapter.isEnabled(index);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int columns = columns();
            int headerCells = headerViews.size() * columns;
            if (position < headerCells) {
                return fixedCell(headerViews.get(position / columns), position % columns);
            }
            int index = position - headerCells;
            if (index < itemCount()) {
                return innerAdapter.getView(index, convertView, parent);
            }
            if (index < filledCount()) {
                // GridView takes a row's height from its last cell, so an empty cell is a hidden
                // copy of the last item.
                View filler = innerAdapter.getView(itemCount() - 1, null, parent);
                filler.setVisibility(View.INVISIBLE);
                return filler;
            }
            index -= filledCount();
            return fixedCell(footerViews.get(index / columns), index % columns);
        }

        private View fixedCell(HeaderFooterInfo info, int column) {
            if (column == 0) {
                return info.container;
            }
            // The other cells of the row take the row's height and stay empty.
            View empty = new View(getContext());
            empty.setMinimumHeight(info.view.getLayoutParams() == null ? 0 : Math.max(0, info.view.getLayoutParams().height));
            empty.setVisibility(View.INVISIBLE);
            return empty;
        }
    }
}
