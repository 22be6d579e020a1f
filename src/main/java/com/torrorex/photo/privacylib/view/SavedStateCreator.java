package com.torrorex.photo.privacylib.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Adapts the untyped creator callbacks to AutoNotifyViewPager.SavedState so the pager state can be
 * rebuilt from a Parcel.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // The class loader is passed through so that nested parcelable state can be restored.
        return createSavedState(parcel, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }


    public AutoNotifyViewPager.SavedState createSavedState(Parcel parcel, ClassLoader loader) {
        return new AutoNotifyViewPager.SavedState(parcel, loader);
    }

    /**
     * Required by the Parcelable creator contract. Only the array is allocated, and every slot is
     * null.
     */
    public AutoNotifyViewPager.SavedState[] newSavedStateArray(int size) {
        return new AutoNotifyViewPager.SavedState[size];
    }
}
