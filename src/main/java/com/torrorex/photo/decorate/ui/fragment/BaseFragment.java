/*
 * Abstract fragment base that requires subclasses to say whether they intercept the back key and
 * to implement saving their collage.
 */
package com.torrorex.photo.decorate.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract boolean isBackIntercepted();

    public abstract boolean saveCollage();


}
