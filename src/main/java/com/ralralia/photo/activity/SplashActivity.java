/*
 * Shows a welcome image chosen by language, then after one second opens the gallery and closes
 * itself with a fade. Each onStart posts the delayed start message to SplashHandler. It also
 * compares today's formatted date with the stamp stored in preferences, and when they differ it
 * starts a SaveDateStampTask with the new stamp.
 */
package com.ralralia.photo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.torrorex.photo.editor.utils.DateUtil;
import com.ralralia.myphoto.R;
import com.ralralia.photo.app.GalleryActivity;
import com.ralralia.photo.media.LanguageUtil;
import com.ralralia.photo.media.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.Date;

public class SplashActivity extends Activity {
    private ImageView welcomeImage;

    private static final int MSG_START_GALLERY = 100;// starting gallery msg

    private static final int SPLASH_DELAY_MS = 1000; // the duration of Reception interface

    /**
     * Holds this activity only through a weak reference, which is checked before acting on a
     * message.
     */
    SplashHandler handler = new SplashHandler(this) ;

    private static final String IMAGE_MIME_TYPE = "image/*";

    /**
     * initial
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);
        initWelcomeImage();
    }

    /**
     * 开始计时
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The one-second delay is counted from each onStart, not from onCreate.
        handler.sendEmptyMessageDelayed(MSG_START_GALLERY, SPLASH_DELAY_MS);
        checkDailyLaunch();
    }

    private void initWelcomeImage() {
        welcomeImage = (ImageView) findViewById(R.id.iv_welcomemiddle);
        welcomeImage.setImageResource(LanguageUtil.isChinese() ? R.drawable.welcomecn : R.drawable.welcomeen);
    }

    private void checkDailyLaunch() {
        Date today = new Date();
        String todayStamp = DateUtil.formatDate(today);
        String lastLaunch = PreferenceUtil.getDateStamp(this);
        // Dates are compared as formatted text, so a new stamp is saved only on the first start of
        // each day as DateUtil formats it.
        if (!todayStamp.equals(lastLaunch)) {
            SaveDateStampTask saveDateTask = new SaveDateStampTask(SplashActivity.this, todayStamp);
            saveDateTask.start();
        }
    }

    class SplashHandler extends Handler {
        private WeakReference<Context> contextRef;

        public SplashHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the referenced activity has been collected.
            if (contextRef == null)
                return;
            Context context = contextRef.get();
            if (context == null)
                return;

            switch (msg.what) {
                case MSG_START_GALLERY:
                    Intent intent = new Intent(SplashActivity.this, GalleryActivity.class);
                    startActivity(intent);
                    // finish follows the gallery start so back does not return here.
                    // overridePendingTransition then applies the fade-in and fade-out to this
                    // switch.
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;

                default:
                    break;
            }
        }

    }
}
