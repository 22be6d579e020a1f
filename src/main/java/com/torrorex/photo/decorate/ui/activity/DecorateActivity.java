/*
 * Hosts the photo decoration screen: a row of tab labels switches between a frame fragment and a
 * sticker fragment that share one content container and both receive the picture path from the
 * launching intent. switchTab builds each fragment the first time it is needed, then adds or shows
 * it and hides the other, while updateTabColors marks the selected label. Save and close requests
 * go to whichever fragment is current; close also handles the back key, so a fragment can keep the
 * activity open by intercepting back.
 */
package com.torrorex.photo.decorate.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.ui.fragment.BaseFragment;
import com.torrorex.photo.decorate.ui.fragment.PhotoFrameFragment;
import com.torrorex.photo.sticker.ui.StickerFragment;

public class DecorateActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_USER_PIC_PATH = "user_pic_path";

    /**
     * Set in bindViews; both buttons are routed through onClick.
     */
    View closeButton;
    View saveButton;
    TextView frameTabText, bubbleTabText, decalsTabText;

    /**
     * Tab indices used only inside this activity to pick the fragment and the highlighted label.
     */
    private static final int TAB_FRAME = 0;
    private static final int TAB_DECALS = 1;
    private static final int TAB_BUBBLE = 2;

    /**
     * Starts at -1 so the first switchTab call never hits its same-tab early return.
     */
    int currentTab = -1;

    FragmentManager fragmentManager;

    PhotoFrameFragment photoFrameFragment;

    StickerFragment stickerFragment;

    /**
     * The fragment that receives save and close requests; stays null until the first frame or
     * decals switch.
     */
    private BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id that bindViews looks up and the content_layout container
        // used by switchTab.
        setContentView(R2.Layout.decorate_activity_photo_frame);

        // Must run before applyInitialTab, because switchTab colours the tab labels found here.
        bindViews();
        // Assigned before applyInitialTab, whose fragment transactions use it.
        fragmentManager = getSupportFragmentManager();
        applyInitialTab();
    }

    private void applyInitialTab() {
        // A missing "decorate_type" extra defaults to 2, so the frame tab opens; only 1 opens
        // decals, and any other value also falls back to the frame tab.
        switch (getIntent().getIntExtra("decorate_type", 2)) {
            case 1:
                switchTab(TAB_DECALS);
                break;
            case 2:
            default:
                switchTab(TAB_FRAME);
                break;
        }
    }

    private void bindViews() {
        closeButton = findViewById(R2.Id.close_button);
        closeButton.setOnClickListener(this);

        saveButton = findViewById(R2.Id.save_button);
        saveButton.setOnClickListener(this);

        frameTabText = (TextView) findViewById(R2.Id.fragment_photo_frame);
        frameTabText.setOnClickListener(this);
        // The three tab labels start invisible and nothing in this class makes them visible,
        // though they are still coloured and clickable.
        frameTabText.setVisibility(View.INVISIBLE);

        bubbleTabText = (TextView) findViewById(R2.Id.fragment_bubble);
        bubbleTabText.setOnClickListener(this);
        bubbleTabText.setVisibility(View.INVISIBLE);

        decalsTabText = (TextView) findViewById(R2.Id.fragment_decals);
        decalsTabText.setOnClickListener(this);
        decalsTabText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R2.Id.close_button) {
            close();
        } else if (id == R2.Id.save_button) {
            save();
        } else if (id == R2.Id.fragment_photo_frame) {
            switchTab(TAB_FRAME);
        } else if (id == R2.Id.fragment_decals) {
            switchTab(TAB_DECALS);
        } else if (id == R2.Id.fragment_bubble) {
            switchTab(TAB_BUBBLE);
        }
    }

    /**
     * Each fragment is created once and reused. The first visit adds it to content_layout, and
     * later visits show it. The other fragment is hidden whenever one is added or shown.
     */
    private void switchTab(int targetTab) {
        // Ignores a repeat tap on the active tab, so a fragment is never added twice.
        if (targetTab == currentTab) return;

        updateTabColors(targetTab);
        switch (targetTab) {
            case TAB_FRAME:
                if (photoFrameFragment == null) {
                    // Created lazily with the user picture path; a missing extra passes null
                    // through to newInstance.
                    photoFrameFragment = PhotoFrameFragment.newInstance(getIntent().getStringExtra(
                            EXTRA_USER_PIC_PATH));
                }
                currentTab = TAB_FRAME;
                currentFragment = photoFrameFragment;
                if (!photoFrameFragment.isAdded()) {
                    // commitAllowingStateLoss lets the transaction go through even after state has
                    // been saved, at the cost of it not being restored if the activity is
                    // recreated.
                    fragmentManager.beginTransaction().add(R2.Id.content_layout,
                            photoFrameFragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(photoFrameFragment)
                            .commitAllowingStateLoss();
                }
                // The other fragment is hidden only when it exists and is attached, so switching
                // before it was ever opened skips the hide.
                if (stickerFragment != null && stickerFragment.isAdded()) {
                    fragmentManager.beginTransaction().hide(stickerFragment)
                            .commitAllowingStateLoss();
                }

                break;
            case TAB_DECALS:
                if (stickerFragment == null) {
                    stickerFragment = StickerFragment.newInstance(getIntent().getStringExtra(
                            EXTRA_USER_PIC_PATH));
                }
                currentTab = TAB_DECALS;
                currentFragment = stickerFragment;

                if (!stickerFragment.isAdded()) {
                    fragmentManager.beginTransaction().add(R2.Id.content_layout,
                            stickerFragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(stickerFragment)
                            .commitAllowingStateLoss();
                }
                if (photoFrameFragment != null && photoFrameFragment.isAdded()) {
                    fragmentManager.beginTransaction().hide(photoFrameFragment)
                            .commitAllowingStateLoss();
                }
                break;
            case TAB_BUBBLE:
                // Bubble has no fragment: only the label colour and currentTab change, and
                // currentFragment remains the previously shown fragment.
                currentTab = TAB_BUBBLE;
                break;
        }
    }

    /**
     * 改变标签文字颜色
     */
    private void updateTabColors(int targetTab) {
        // The target tab's label gets decorate_thumb_select_color and the other two get
        // decorate_white; an unknown index leaves all colours unchanged.
        switch (targetTab) {
            case TAB_FRAME:
                frameTabText
                        .setTextColor(getResources().getColor(R2.Color2.decorate_thumb_select_color));
                bubbleTabText.setTextColor(getResources().getColor(R2.Color2.decorate_white));
                decalsTabText.setTextColor(getResources().getColor(R2.Color2.decorate_white));
                break;
            case TAB_DECALS:
                frameTabText.setTextColor(getResources().getColor(R2.Color2.decorate_white));
                bubbleTabText.setTextColor(getResources().getColor(R2.Color2.decorate_white));
                decalsTabText
                        .setTextColor(getResources().getColor(R2.Color2.decorate_thumb_select_color));
                break;
            case TAB_BUBBLE:
                frameTabText.setTextColor(getResources().getColor(R2.Color2.decorate_white));
                bubbleTabText
                        .setTextColor(getResources().getColor(R2.Color2.decorate_thumb_select_color));
                decalsTabText.setTextColor(getResources().getColor(R2.Color2.decorate_white));
                break;
        }
    }

    private void save() {
        // Save needs a current fragment; with none selected the tap does nothing.
        if (currentFragment != null) {
            if (!currentFragment.saveCollage()) {
            }
        } else {
        }
    }

    private void close() {

        // With no fragment the activity finishes at once; otherwise it finishes only when the
        // fragment reports that it did not intercept back.
        if (currentFragment != null) {
            if (!currentFragment.isBackIntercepted()) {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Routes the system back key through the same fragment check as the close button.
        close();
    }
}
