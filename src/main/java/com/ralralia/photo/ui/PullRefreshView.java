package com.ralralia.photo.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull the content down and let go to refresh it.
 */
public class PullRefreshView extends SwipeRefreshLayout {

    public interface ReleaseListener {
        void onRelease();
    }

    public PullRefreshView(Context context) {
        super(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReleaseListener(final ReleaseListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRelease();
            }
        });
    }
}
