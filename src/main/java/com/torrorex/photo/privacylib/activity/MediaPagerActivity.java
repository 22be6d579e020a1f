/*
 * Full-screen pager over a list of MediaRecords passed in as a serializable extra, opened at the
 * "position" extra. The bottom bar restores or deletes the current item. Both paths remove it from
 * photoList at currentPosition, set AppFlags.needsReload, refresh the adapter and title, and go
 * back once the list is empty. Header and bottom-bar visibility is switched by toggleToolbar and
 * reset by updateOrientation on configuration changes. privacyType 1 uses the fake-photo
 * repository calls, and 2 hides the bottom bar.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.PrivacyEventBus;
import com.torrorex.photo.privacylib.adapter.PagerAdapter;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.dialog.DialogManager;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.ViewAnimUtils;
import com.torrorex.photo.privacylib.view.AutoNotifyViewPager;

import java.util.List;
import java.util.Locale;

public class MediaPagerActivity extends BaseActivity implements View.OnClickListener, AutoNotifyViewPager.PageChangeListener {

    /**
     * Set only in updateOrientation, so it stays 0 until the first configuration change; 0 is not
     * landscape, so toggleToolbar animates until then.
     */
    public int orientation;
    /**
     * Index into photoList of the shown page, kept in step by onPageSelected; delete and restore
     * remove at this index.
     */
    private int currentPosition = 0;
    /**
     * Tracks the portrait show/hide state that toggleToolbar flips.
     */
    private boolean toolerVisible;
    private AutoNotifyViewPager pager;

    // 标题View
    private LinearLayout headerLayout;
    private ImageView leftImage;
    private TextView titleText;

    // 底栏View
    private LinearLayout toolerLayout;
    private LinearLayout reductionLayout;
    private ImageView reductionImage;
    private TextView reductionText;
    private LinearLayout deleteLayout;
    private ImageView deleteImage;
    private TextView deleteText;

    private PagerAdapter pagerAdapter;
    private List<MediaRecord> photoList;
    private int privacyType;
    private DialogManager fileManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrivacyEventBus.getInstance().register(this);
        setContentView(ResourceIds.Layout.activity_mediapager);

        currentPosition = getIntent().getIntExtra("position", 0);
        privacyType = getIntent().getIntExtra("privacy_type", 0);
        // Deletes and restores remove entries from this list, and AppFlags.needsReload is set to
        // record the change.
        photoList = (List<MediaRecord>) getIntent().getSerializableExtra("privacy_data");

        leftImage = (ImageView) findViewById(ResourceIds.Id.iv_left);
        titleText = (TextView) findViewById(ResourceIds.Id.tv_title);
        toolerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_tooler);
        reductionLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_reduction);
        reductionImage = (ImageView) findViewById(ResourceIds.Id.iv_reduction);
        reductionText = (TextView) findViewById(ResourceIds.Id.tv_reduction);
        deleteLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_del);
        deleteImage = (ImageView) findViewById(ResourceIds.Id.iv_del);
        deleteText = (TextView) findViewById(ResourceIds.Id.tv_del);
        pager = (AutoNotifyViewPager) findViewById(ResourceIds.Id.viewpager);
        headerLayout = (LinearLayout) findViewById(ResourceIds.Id.layout_header);

        leftImage.setImageResource(ResourceIds.Drawable2.btn_back_selector);
        reductionImage.setImageResource(ResourceIds.Mipmap.btn_unlock);
        deleteImage.setImageResource(ResourceIds.Mipmap.btn_del);
        reductionText.setText(ResourceIds.String.btn_reduction);
        deleteText.setText(ResourceIds.String.btn_del);
        headerLayout.setVisibility(View.VISIBLE);
        toolerLayout.setVisibility(View.VISIBLE);
        toolerVisible = true;
        leftImage.setOnClickListener(this);
        reductionLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        // 初始化ViewPager
        pagerAdapter = new PagerAdapter(context, photoList, new MediaPagerBackListener(this));
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        // Clamps a start position past the end, e.g. position 7 with 5 items becomes 4.
        if (currentPosition > photoList.size() - 1) {
            currentPosition = photoList.size() - 1;
        }
        pagerAdapter.setData(photoList);
        pagerAdapter.notifyDataSetChanged();
        pager.setCurrentItem(currentPosition);
        highlightViews(new View[]{headerLayout, toolerLayout});
        fileManager = new DialogManager(context);

        // 更新标题
        updateTitle();

        // Type 2 shows no bottom bar; toggleToolbar and updateOrientation also leave it hidden for
        // this type.
        if (privacyType == 2) {
            toolerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        PrivacyEventBus.getInstance().unregister(this);
        super.onDestroy();
        // Runs after the base onDestroy: the pager's views are removed, its adapter is detached
        // and the field is cleared.
        if (pager != null) {
            pager.removeAllViews();
            pager.setAdapter(null);
            pager = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currentPosition) {
        // 动态更新标题
        if (this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;
            updateTitle();
        }
    }

    /**
     * Title is 1-based: index 2 in a list of 5 formats with 3 and 5. Out-of-range positions leave
     * the title unchanged.
     */
    private void updateTitle() {
        if (currentPosition >= 0 && currentPosition < photoList.size()) {
            titleText.setText(formatTitle(currentPosition));
        }
    }

    private String formatTitle(int index) {
        if (photoList == null || photoList.isEmpty()) {
            return "";
        } else {
            if (index < 0 || index >= photoList.size()) {
                return "";
            }
            return String.format(Locale.getDefault(), getString(ResourceIds.String.photo_index_str), (index + 1), photoList.size());
        }
    }

    /**
     * Landscape only ever hides both bars. Portrait flips toolerVisible and animates the header,
     * plus the bottom bar unless privacyType is 2.
     */
    protected void toggleToolbar() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (headerLayout.getVisibility() == View.VISIBLE) {
                headerLayout.setVisibility(View.GONE);
            }
            if (toolerLayout.getVisibility() == View.VISIBLE) {
                toolerLayout.setVisibility(View.GONE);
            }
        } else {
            if (toolerVisible) {
                toolerVisible = false;
                ViewAnimUtils.animateHide(context, headerLayout);
                if (privacyType != 2) {
                    ViewAnimUtils.animateHideBottom(context, toolerLayout);
                }
            } else {
                toolerVisible = true;
                ViewAnimUtils.animateShow(context, headerLayout);
                if (privacyType != 2) {
                    ViewAnimUtils.animateShowBottom(context, toolerLayout);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.iv_left) {
            onBackPressed();
        } else if (id == ResourceIds.Id.layout_reduction) {
            reduceItem(photoList.get(currentPosition));
        } else if (id == ResourceIds.Id.layout_del) {
            deleteCurrent();
        }
    }

    /**
     * Ignores a position outside the list. The photo and non-photo dialogs differ only in their
     * first two arguments, and both get a listener bound to this item.
     */
    private void deleteCurrent() {
        if (currentPosition < 0 || currentPosition >= photoList.size()) {
            return;
        }
        MediaRecord item = photoList.get(currentPosition);
        if (item.isPhoto()) {
            fileManager.showDelete(1, 0, item, true, false, new MediaPagerItemListener(this, item));
        } else {
            fileManager.showDelete(0, 1, item, true, false, new MediaPagerItemListener(this, item));
        }
    }

    /**
     * Type 1 deletes through the fake-photo call and every other type through the hidden-photo
     * call. Removal is by currentPosition, not by the item, so the position must still point at
     * it.
     */
    protected void deleteItem(MediaRecord item) {
        if (privacyType == 1) {
            PhotoRepository.deleteFakePhoto(context, item);
        } else {
            PhotoRepository.deleteHiddenPhoto(context, item);
        }
        photoList.remove(currentPosition);
        AppFlags.needsReload = true;
        pagerAdapter.notifyDataSetChanged();
        updateTitle();
        if (photoList.isEmpty()) {
            onBackPressed();
        }
    }

    /**
     * Type 1 restores through the fake-photo call and every other type through
     * FileConstants.restore, then updates the list the same way deleteItem does.
     */
    protected void reduceItem(MediaRecord item) {
        if (privacyType == 1) {
            PhotoRepository.restoreFakePhoto(context, item);
        } else {
            FileConstants.restore(context, item);
        }

        photoList.remove(currentPosition);
        AppFlags.needsReload = true;
        pagerAdapter.notifyDataSetChanged();
        updateTitle();
        if (photoList.isEmpty()) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientation();
    }

    private void updateOrientation() {
        // Portrait shows the header, and the bottom bar unless privacyType is 2. Landscape goes
        // through toggleToolbar, which hides them.
        orientation = getResources().getConfiguration().orientation;
        // Portrait only shows the bars and leaves toolerVisible as it is. Landscape reaches
        // toggleToolbar after orientation is stored, so it takes the hiding branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            headerLayout.setVisibility(View.VISIBLE);
            if (privacyType != 2) {
                toolerLayout.setVisibility(View.VISIBLE);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleToolbar();
        }
    }

    @Override
    protected void onResume() {
        // Runs the lock check before the base class resumes.
        startLockIfNeeded();
        super.onResume();
    }


}
