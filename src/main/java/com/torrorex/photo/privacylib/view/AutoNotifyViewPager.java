package com.torrorex.photo.privacylib.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The viewer's ViewPager. Its adapter returns POSITION_NONE, so every notifyDataSetChanged
 * rebuilds the pages (e.g. after the shown photo was deleted).
 */
public class AutoNotifyViewPager extends ViewPager {

    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    static class ItemInfo {
        int position;
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    public AutoNotifyViewPager(Context context) {
        super(context);
    }

    public AutoNotifyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        super.setOnPageChangeListener(listener);
    }

    /**
     * Tells the listener of a new scroll state (0 idle).
     */
    void setScrollState(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Ends a running scroll on the current page.
     */
    void completeScroll() {
        setCurrentItem(getCurrentItem(), false);
    }
}
