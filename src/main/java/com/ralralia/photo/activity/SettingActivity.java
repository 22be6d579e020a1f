/*
 * Builds the settings screen from item rows. setupItem gives each row its icon, title and
 * right-hand widget according to a numeric type, and every click goes through onClick. Rows open
 * the feedback, recommendation, help and lock screens, share a QR image copied from the assets,
 * flip the slimming and similar-photo switches stored in CleanerPrefs, clear the cache, or check
 * for updates. Results come back through handCustomMessage: code 1 shows cacheSize, code 2 shows
 * the freed size, and code 5 compares the update response with the installed version code.
 */
package com.ralralia.photo.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.prefs.CleanerPrefs;
import com.torrorex.photo.privacylib.activity.LockActivity;
import com.torrorex.photo.util.ToastUtil;
import com.ralralia.myphoto.R;
import com.ralralia.photo.PhotoCategory;
import com.ralralia.photo.dialog.UpdateDialog;
import com.ralralia.photo.media.NetworkUtils;
import com.ralralia.photo.media.ShareUtil;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.media.UpdateParser;
import com.ralralia.photo.media.VersionUtil;
import com.ralralia.photo.model.FileItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    // header start
    ImageView backButton;

    TextView titleView;

    TextView rightTextView;

    ImageView rightImageView;

    // views start
    View pwdSettingLayout;

    View recommendationLayout;

    View shareLayout;

    View helpLayout;

    View cacheLayout;

    View checkLayout;

    View pwdResetLayout;

    View feedbackLayout;

    /**
     * Reused for the lock and password-reset screens; the other rows build local intents.
     */
    Intent intent;

    // 瘦身，重复图片开关
    View slimLayout, similarLayout;

    // view end

    class ItemViewHolder {
        /**
         * Child views of one settings row. setupItem finds them once and stores them in the row's
         * tag, so clicks and messages can reach them without searching again.
         */
        ImageView icon;

        TextView title;

        TextView toast;

        View rightLayout;

        TextView rightText;

        ImageView arrow;
    }

    /**
     * Size in bytes shown when message 1 arrives; zero or less shows the no-cache text instead.
     */
    long cacheSize;

    /**
     * Cache row icon captured by setupItem type 3; message 2 restores it to the static cache
     * image.
     */
    private ImageView cacheIcon;

    private AnimationDrawable cacheAnimation;

    /**
     * Update row icon captured by setupItem type 4. checkUpdate uses it, so the rows must be set
     * up before any update check.
     */
    private ImageView updateIcon;

    private AnimationDrawable updateAnimation;

    private UpdateDialog updateDialog;

    /**
     * Dispatches on what: 1 and 2 update the cache row through its tagged holder, and 5 handles an
     * update result. Other codes reach only the base class.
     */
    @Override
    protected void handCustomMessage(Message msg) {
        super.handCustomMessage(msg);
        if (msg.what == 1) {
            ItemViewHolder holder = (ItemViewHolder) cacheLayout.getTag();
            if (cacheSize > 0) {
                holder.rightText.setText(Formatter.formatFileSize(
                        mContext,
                        cacheSize));
            }
            else {
                holder.rightText.setText(getString(R.string.tip_no_cache));
            }
        } else if (msg.what == 2) {
            if (cacheAnimation != null) {
                cacheAnimation.stop();
                if (cacheIcon != null) {
                    cacheIcon.setImageResource(R.drawable.cache);
                }
            }
            ItemViewHolder holder = (ItemViewHolder) cacheLayout.getTag();
            holder.rightText.setText(getString(R.string.tip_no_cache));
            // msg.obj must be a Long holding the bytes freed, because it is cast and formatted
            // into the toast.
            ToastUtil.show(
                    mContext,
                    this.getString(
                            R.string.tip_clear,
                            Formatter.formatFileSize(mContext, (Long) msg.obj)));
        } else if (msg.what == 5) {
            // The animation stops before the result is parsed, so the icon returns to its static
            // image even when no update is found.
            if (updateAnimation != null) {
                updateAnimation.stop();
                if (updateIcon != null) {
                    updateIcon.setImageResource(R.drawable.update);
                }
            }

            // 解析Json数据，保存到对象里面
            String result = (String) msg.obj;
            handleUpdateResult(result);
        }
    }

    /**
     * 解析Json更新结果
     * @param result
     */
    private void handleUpdateResult(String result) {
        // 解析数据
        if (result == null || "".equals(result)) {
            // A missing or empty response counts as no update.
            ToastUtil.show(mContext, R.string.tip_no_update);
            return;
        }
        // A response the parser cannot turn into a FileItem also counts as no update.
        FileItem fileItem = UpdateParser.parse(result);
        if (fileItem == null) {
            ToastUtil.show(mContext, R.string.tip_no_update);
            return;
        }

        int vCode = VersionUtil.getVersionCode(mContext);
        // The update is offered only when getPosition() is strictly greater than the installed
        // version code. For example, 12 against 11 shows the dialog, while 11 against 11 shows the
        // no-update toast.
        if (fileItem.getPosition() > vCode) {
            showUpdateDialog(fileItem);
        } else {
            ToastUtil.show(mContext, R.string.tip_no_update);
        }

    }

    /**
     * 弹出更新对话框
     * @param fileItem json更新结果
     */
    private void showUpdateDialog(FileItem fileItem) {
        updateDialog = new UpdateDialog(mContext, fileItem, true);
        // The dialog is created in any case but shown only while the activity is not finishing.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        copyQrCode();
        // views init start
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        rightImageView = (ImageView) findViewById(R.id.iv_right);
        pwdSettingLayout = findViewById(R.id.layout_pwd_setting);
        // The privacy and password-reset rows are hidden but still set up and wired below, so
        // making them visible needs no other change.
        pwdSettingLayout.setVisibility(View.GONE); // 删掉隐私设置
        recommendationLayout = findViewById(R.id.layout_recommendation);
        shareLayout = findViewById(R.id.layout_share);
        feedbackLayout = findViewById(R.id.layout_feedback);
        helpLayout = findViewById(R.id.layout_help);
        cacheLayout = findViewById(R.id.layout_cache);
        pwdResetLayout = findViewById(R.id.layout_pwd_reset);
        pwdResetLayout.setVisibility(View.GONE);
        slimLayout = findViewById(R.id.layout_slim);
        similarLayout = findViewById(R.id.layout_similar);
        checkLayout = findViewById(R.id.layout_check);
        pwdSettingLayout.setOnClickListener(this);
        recommendationLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        pwdResetLayout.setOnClickListener(this);
        slimLayout.setOnClickListener(this);
        similarLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        // The second argument selects a branch in setupItem; these numbers must match its
        // branches.
        setupItem(pwdSettingLayout, 0);
        setupItem(recommendationLayout, 1);
        setupItem(feedbackLayout, 2);
        setupItem(cacheLayout, 3);// 清除缓存
        setupItem(checkLayout, 4);
        setupItem(shareLayout, 5);
        setupItem(pwdResetLayout, 6);
        setupItem(helpLayout, 8);
        setupItem(slimLayout, 9);
        setupItem(similarLayout, 10);
        rightImageView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        titleView.setText(R.string.txt_setting);
        backButton.setImageResource(R.drawable.btn_back_selector);
        // CacheSizeTask runs on its own thread and is given this activity.
        new Thread(new CacheSizeTask(this)).start();
    }

    /**
     * The holder is created and stored in the view's tag on first use, then reused. Afterwards the
     * type code sets the icon, title and right-hand parts. A code with no branch keeps only the
     * shared background and title colour.
     */
    private void setupItem(View view, int alType) {
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        if (holder == null) {
            holder = new ItemViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.toast = (TextView) view.findViewById(R.id.tv_toast);
            holder.rightLayout = view.findViewById(R.id.layout_right);
            holder.arrow = (ImageView) view.findViewById(R.id.iv_right);
            holder.rightText = (TextView) view.findViewById(R.id.tv_right);
            view.setTag(holder);
        }

        view.setBackgroundResource(R.drawable.bg_setting_item_selector);
        holder.title.setTextColor(getResources().getColor(R.color.color_setting_text));

        if (alType == 0) {
            holder.icon.setImageResource(R.drawable.privacysettings);
            holder.title.setText(R.string.title_private_setting);
            holder.rightText.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 1) {
            holder.icon.setImageResource(R.drawable.shareapplication);
            holder.title.setText(R.string.txt_title_recommend);
            holder.rightText.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 2) {
            holder.icon.setImageResource(R.drawable.btn_feedback);
            holder.title.setText(R.string.btn_feedback);
            holder.rightText.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 3) {
            // The cache and update rows keep their icon views in fields so that animations can
            // later be swapped in and out.
            cacheIcon = holder.icon;
            holder.icon.setImageResource(R.drawable.cache);
            holder.title.setText(R.string.btn_clear);
            holder.arrow.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 4) {
            updateIcon = holder.icon;
            holder.icon.setImageResource(R.drawable.update);
            holder.title.setText(R.string.btn_upgrade);
            holder.rightLayout.setVisibility(View.GONE);
        } else if (alType == 5) {
            holder.icon.setImageResource(R.drawable.recommendapplication);
            holder.title.setText(R.string.btn_share);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 6) {
            holder.icon.setImageResource(R.drawable.reset);
            holder.title.setText(R.string.txt_pwd_reset);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 8) {
            holder.icon.setImageResource(R.drawable.help);
            holder.title.setText(R.string.use_help);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 9) {
            holder.icon.setImageResource(R.drawable.ic_slim);
            holder.title.setGravity(Gravity.BOTTOM);
            holder.title.setText(R.string.setting_slim);
            holder.toast.setText(R.string.setting_toast);
            holder.toast.setVisibility(View.VISIBLE);
            // With toggle false, setupToggle only draws the stored on or off state into the arrow
            // image.
            setupToggle(PhotoCategory.Big, false, holder.arrow);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else if (alType == 10) {
            holder.icon.setImageResource(R.drawable.ic_similar);
            holder.title.setGravity(Gravity.BOTTOM);
            holder.title.setText(R.string.setting_similar);
            holder.toast.setText(R.string.setting_toast);
            holder.toast.setVisibility(View.VISIBLE);
            setupToggle(PhotoCategory.Similar, false, holder.arrow);
            holder.rightLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the stored flag, treating any category other than Big as Similar. When toggle is true
     * it flips and saves the flag first, then draws the icon. For example, a stored true with
     * toggle true is saved as false and shows ic_off.
     */
    private void setupToggle(PhotoCategory category, boolean toggle, ImageView vToggle) {
        // 切换功能
        boolean state;
        if (category == PhotoCategory.Big) {
            state = CleanerPrefs.isBigEnabled(mContext);
        } else {
            state = CleanerPrefs.isSimilarEnabled(mContext);
        }
        if (toggle) {
            state = !state;
            if (category == PhotoCategory.Big) {
                CleanerPrefs.setBigEnabled(mContext, state);
            } else {
                CleanerPrefs.setSimilarEnabled(mContext, state);
            }
        }
        // 显示状态
        vToggle.setImageResource(state ? R.drawable.ic_on : R.drawable.ic_off);
    }

    /**
     * Rows are matched by view id. The recommendation and update rows are compared with resource
     * ids, and the others with the ids of the views found in onCreate.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == feedbackLayout.getId()) {
            // 打开文本显示窗口
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.layout_recommendation) {
            // 打开新页面
            Intent intent = new Intent(this, RecommendActivity.class);
            startActivity(intent);
        } else if (id == R.id.layout_check) {
            // 检查网络
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                checkUpdate();
            } else {
                ToastUtil.show(mContext, R.string.tip_update_no_wifi);
            }
        } else if (id == cacheLayout.getId()) {
            // Clearing runs through CacheClearTask, which receives this activity.
            new CacheClearTask(this).execute();
        } else if (id == helpLayout.getId()) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
        } else if (id == backButton.getId()) {
            onBackPressed();
        } else if (id == pwdSettingLayout.getId()) {
            intent = new Intent(mContext, LockActivity.class);
            intent.putExtra("start_lock_type", 4);
            startActivity(intent);
        } else if (id == shareLayout.getId()) {
            shareApp();
        } else if (id == pwdResetLayout.getId()) {
            intent = new Intent(mContext, com.torrorex.photo.privacylib.activity.PwdResetActivity.class);
            startActivity(intent);
        } else if (id == slimLayout.getId()) {
            // 开关按钮
            ItemViewHolder holder = (ItemViewHolder) slimLayout.getTag();
            // The holder is null only if setupItem never ran for this row, and then the click is
            // ignored.
            if (null != holder)
                setupToggle(PhotoCategory.Big, true, holder.arrow);
        } else if (id == similarLayout.getId()) {
            // 开关按钮
            ItemViewHolder holder = (ItemViewHolder) similarLayout.getTag();
            if (null != holder)
                setupToggle(PhotoCategory.Similar, true, holder.arrow);
        }
    }

    /**
     * Shares the QR image from the share directory only when ShareUtil reports at least one
     * target; otherwise a toast says none is available.
     */
    private void shareApp() {
        Map<String, String> listApps = ShareUtil.getShareApps(mContext, true);
        if (listApps.isEmpty()) {
            ToastUtil.show(mContext, R.string.tip_no_share);
        } else {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            uris.add(Uri.fromFile(new File(StorageUtil.getShareDir(mContext), "qrcode_1.png")));
            ShareUtil.share(mContext, null, uris, null, null);
        }
    }

    /**
     * Swaps the update icon for its animation drawable and starts it, then runs UpdateCheckTask on
     * a new thread. Message 5 later stops the animation.
     */
    void checkUpdate() {
        updateIcon.setImageResource(R.drawable.anim_update);
        updateAnimation = (AnimationDrawable) updateIcon.getDrawable();
        updateAnimation.start();
        UpdateCheckTask checkTask = new UpdateCheckTask(this);
        new Thread(checkTask).start();
    }

    /**
     * Copies the QR code from the assets into storage when it is missing or empty.
     */
    private void copyQrCode() {
        File fileQrcode = new File(StorageUtil.getQrCodeDir(mContext), "qrcode_1.png");
        // Checking the length as well as existence means a zero-byte file is copied again on the
        // next start.
        if (!fileQrcode.exists() || fileQrcode.length() == 0) {
            InputStream is = null;
            try {
                is = mContext.getAssets().open("qrcode_1.png");
                StorageUtil.copyToFile(is, fileQrcode);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The asset stream is closed whether or not the copy succeeded; copy and close
                // failures are only printed.
                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
