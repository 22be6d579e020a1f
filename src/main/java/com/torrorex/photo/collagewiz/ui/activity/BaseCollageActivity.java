/*
 * Base for the collage screens: it makes the window full screen with no title bar, keeps the
 * activity itself in context, and sets resumed to true in onResume and false in onPause.
 */
package com.torrorex.photo.collagewiz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class BaseCollageActivity extends Activity {
    public static final String FINISH_ANIM_ID = "r_finish_anim_id";

    protected Context context;

    protected boolean needsRefresh;

    /**
     * 窗体是显示的
     */
    protected boolean resumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before a subclass calls setContentView, which the window needs for feature
        // requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    public static boolean isLgDevice() {
        // Case-sensitive substring test on the device model name.
        return Build.MODEL.contains("LG");
    }
}
