/*
 * Hosts the photo journey: a full-screen vertical pager of analysis pages built from a background
 * media scan. onCreate shows a loading dialog and starts MediaLoader on its own thread. Each
 * loader callback builds one page fragment and keeps it in a field. onFinished then puts the pages
 * in order into fragments, appends the end page, and only then sets the pager adapter. Each page
 * selection becomes a delayed handler message, so the newly selected page's bindContent runs about
 * 100 ms after it is selected.
 */
package com.torrorex.photo.albumjourney.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.dialog.LoadingDialogManager;
import com.torrorex.photo.albumjourney.media.MediaLoader;
import com.torrorex.photo.albumjourney.model.MediaItem;
import com.torrorex.photo.albumjourney.view.VerticalViewPager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoJourneyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
        BaseGuideFragment.PageListener, MediaLoader.MediaLoaderListener {

    // ---------------- UI 组件 ----------------
    private VerticalViewPager viewPager;
    /**
     * The star overlay's frame animation runs from onCreate until onDestroy.
     */
    private ImageView starImage;
    private AnimationDrawable starAnimation;

    // ---------------- 数据加载 ----------------
    private MediaLoader mediaLoader;
    private LoadingDialogManager loadingManager;

    // ---------------- Fragment 引用 ----------------
    private TotalPhotoFragment totalPhotoFragment;
    private TotalStorageFragment totalStorageFragment;
    /**
     * Optional pages stay null when their callback skips them or never fires, and
     * addFragmentsToPager leaves null ones out.
     */
    private PhotoTakenDateAnalysisFragment photoTakenDateFragment;
    private FirstPhotoFragment firstPhotoFragment;
    private PhotoContrastFragment contrastFragment1;
    private PhotoContrastFragment contrastFragment2;
    private PhotoContrastFragment contrastFragment3;
    private AnalysisEndFragment analysisEndFragment; // 分析结束页

    // ---------------- 页面切换系统 ----------------
    private final int MSG_PAGE_SELECTED = 1024;
    /**
     * Delivers the delayed page-selected messages and reaches the activity only through a weak
     * reference.
     */
    private Handler handler = new GuideHandler(this);

    // Fragment 列表
    public List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag and the no-title feature are set before setContentView, because
        // requestWindowFeature has to come before any content is added.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.journey_activity_guide2);

        // ---------------- 初始化 UI ----------------
        viewPager = (VerticalViewPager) findViewById(R.id.vertical_view_pager);
        starImage = (ImageView) findViewById(R.id.iv_star);
        starImage.setImageResource(R.drawable.journey_anim_star);
        starAnimation = (AnimationDrawable) starImage.getDrawable();
        startStarAnimation();
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageTransformer(true, new CustomPageTransformer());

        // ---------------- 初始化数据加载 ----------------
        mediaLoader = new MediaLoader(this);
        mediaLoader.setListener(this);

        // 显示加载框
        loadingManager = new LoadingDialogManager(this);
        loadingManager.showLoading();
        // The loader runs off the main thread, and the dialog stays up until onStarted or
        // onFinished dismisses it.
        new Thread(mediaLoader).start();

        // ---------------- 初始化 Fragment 列表 ----------------
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        // The welcome page is added first, so it is always index 0; the loader-built pages are
        // appended after it in onFinished.
        fragments.add(welcomeFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back ends the journey, and the key is still passed on to the superclass.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        stopStarAnimation();
        super.onDestroy();
    }

    private void startStarAnimation() {
        // The guard prevents restarting the animation when it is already running.
        if (starAnimation != null && !starAnimation.isRunning())
            starAnimation.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void stopStarAnimation() {
        if (starAnimation != null && starAnimation.isRunning())
            starAnimation.stop();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // arg1 carries the selected index, which GuideHandler reads after a 100 ms delay.
        Message msg = handler.obtainMessage(MSG_PAGE_SELECTED, position, 0);
        handler.sendMessageDelayed(msg, 100);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected2(int position) {

    }

    @Override
    public void onPageChanged(int vpPosition) {
        // Only page 0 asks to move on. For example, with six pages and the current item at 0, the
        // pager moves to 1; on the last page it stays put.
        switch (vpPosition) {
            case 0: {
                int cur = viewPager.getCurrentItem();
                if (cur < fragments.size() - 1)
                    viewPager.setCurrentItem(++cur);
            }
            break;
        }
    }

    /**
     * 按顺序添加 Fragment 到 ViewPager
     * 日期页和后四页只有存在对应分析结果时才添加
     */
    private void addFragmentsToPager() {
        // 1. 照片总数
        fragments.add(totalPhotoFragment);

        // 2. 存储占用
        fragments.add(totalStorageFragment);

        // 3. 拍照日期分析
        if (photoTakenDateFragment != null) {
            fragments.add(photoTakenDateFragment);
        }

        // 4. 最早一张照片（有数据才显示）
        if (mediaLoader.hasEarliestList() && firstPhotoFragment != null) {
            // Each optional page needs both the loader's has-check and a fragment created by its
            // callback; either one alone keeps the page out.
            fragments.add(firstPhotoFragment);
        }

        // 5. 对比页 1（有数据才显示）
        if (mediaLoader.hasBusiestDay() && contrastFragment1 != null) {
            fragments.add(contrastFragment1);
        }

        // 6. 对比页 2（有数据才显示）
        if (mediaLoader.hasGeoHighlight() && contrastFragment2 != null) {
            fragments.add(contrastFragment2);
        }

        // 7. 对比页 3（有数据才显示）
        if (mediaLoader.hasFeaturedList() && contrastFragment3 != null) {
            fragments.add(contrastFragment3);
        }
    }

    // ==================== MediaLoaderListener 实现 ====================

    @Override
    public void onTotalCountReady(int count) {
    }

    @Override
    public void onProgress(int percent, long usedSize) {
        // Each call replaces the fragment, so only the last reported percent and size reach the
        // pager.
        totalStorageFragment = new TotalStorageFragment();
        totalStorageFragment.setStorageUsage(percent, usedSize);
    }

    @Override
    public void onSeasonCountsReady(Date firstPhotoDate, int winter, int spring, int summer, int autumn) {
        // When all four counts are zero, no date page is built and the pager skips it.
        if (winter == 0 && spring == 0 && summer == 0 && autumn == 0) {
            return;
        }
        photoTakenDateFragment = new PhotoTakenDateAnalysisFragment();
        photoTakenDateFragment.setDateCounts(winter, spring, summer, autumn);
    }

    @Override
    public void onDateGroupReady(Date date, List<MediaItem> items) {
        // The first-photo page is built only if the group's first item points at an existing,
        // non-empty file; a missing path, a deleted file or a zero-byte file all drop the page.
        if (items == null || items.isEmpty()) {
            return;
        }
        MediaItem item = items.get(0);
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.path)) {
            return;
        }
        File file = new File(item.path);
        if (!file.exists() || file.length() <= 0) {
            return;
        }

        firstPhotoFragment = new FirstPhotoFragment();
        firstPhotoFragment.setPhotoData(date, items);
    }

    @Override
    public void onRandomPicksReady(List<MediaItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        contrastFragment3 = new PhotoContrastFragment();
        // Random picks use contrast mode 3; best photos use mode 1 and the month list uses mode 2.
        contrastFragment3 = PhotoContrastFragment.newInstance(3);
        contrastFragment3.setPhotos(items);
    }

    @Override
    public void onBestPhotosReady(List<MediaItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        contrastFragment1 = new PhotoContrastFragment();
        contrastFragment1 = PhotoContrastFragment.newInstance(1);
        contrastFragment1.setPhotos(items);
    }

    @Override
    public void onMonthListReady(List<MediaItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        contrastFragment2 = new PhotoContrastFragment();
        contrastFragment2 = PhotoContrastFragment.newInstance(2);
        contrastFragment2.setPhotos(items);

    }

    @Override
    public void onDisplayListReady(List<MediaItem> displayList, int totalCount) {
        // This page is always built, even for an empty list; TotalPhotoFragment then finishes the
        // activity when it finds no photos.
        totalPhotoFragment = new TotalPhotoFragment();
        totalPhotoFragment.setPhotos(totalCount, displayList);
    }

    @Override
    public void onStarted() {
        // This callback ends the journey: it hides the dialog, stops the stars, shows the no-image
        // toast and finishes the activity.
        loadingManager.dismissLoading();
        if (starAnimation != null) {
            starAnimation.stop();
        }
        Toast.makeText(this, R.string.pic_library_no_image_text, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFinished() {
        // When the activity is already closing, for example after onStarted, no pages are
        // assembled.
        if (isFinishing()) {
            return;
        }
        addFragmentsToPager();

        loadingManager.dismissLoading();
        analysisEndFragment = new AnalysisEndFragment();
        fragments.add(analysisEndFragment);
        // The adapter is set once, after the list is complete, because it reads this same list
        // directly.
        viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), fragments));

    }

    // ==================== Handler 定义 ====================

    private class GuideHandler extends Handler {
        /**
         * Messages may outlive the activity, so handleMessage does nothing once the referent is
         * gone.
         */
        private WeakReference<Activity> mActivity;

        public GuideHandler(Activity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null || mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PAGE_SELECTED:
                    if (fragments != null) {
                        // arg1 indexes fragments directly, so every page in the list must extend
                        // BaseGuideFragment. The isVisible check skips a page whose view is not
                        // shown yet.
                        BaseGuideFragment f = (BaseGuideFragment) fragments.get(msg.arg1);
                        if (f != null && f.isVisible()) {
                            f.bindContent();
                        }
                    }
                    break;
            }
        }
    }
}
