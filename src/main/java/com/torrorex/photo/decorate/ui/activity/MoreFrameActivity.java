/*
 * Lists downloadable frames in a three-column grid and lets the user download and unpack them.
 * Listing goes through HttpRequester and downloading through FileDownloader; both report to this
 * activity, which relays the results as messages to FrameHandler so the grid and dialogs are
 * updated from the handler's looper. A loading dialog from DialogManager covers each request, and
 * its timeout and cancel callbacks abort the matching work. frameListResult holds the fetched list
 * and doubles as the "already loaded" flag, and hasDownloadedFrame is returned to the caller on
 * back.
 */
package com.torrorex.photo.decorate.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.photo.media.NetworkUtils;
import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.frame.FrameListRequest;
import com.torrorex.photo.decorate.frame.FrameListResult;
import com.torrorex.photo.decorate.model.FrameInfo;
import com.torrorex.photo.decorate.ui.adapter.FrameAdapter;
import com.torrorex.photo.decorate.ui.dialog.DialogManager;
import com.torrorex.photo.decorate.ui.dialog.LoadingDialog;
import com.torrorex.photo.decorate.util.FrameUtils;
import com.torrorex.photo.decorate.util.ToastUtils;
import com.torrorex.photo.httplibrary.download.FileDownloader;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.HttpRequester;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MoreFrameActivity extends BaseActivity implements DialogInterface.OnCancelListener,
        View.OnClickListener,
        FrameAdapter.FrameActionListener, LoadingDialog.TimeoutListener,
        FileDownloader.DownloadListener2,
        HttpRequester.RequestCallback {

    /**
     * Intent extra with the ids of frames the caller already has; it is passed to the list request
     * and marks selections in the adapter.
     */
    public static final String EXTRA_DOWNLOADED_IDS = "downloaded_frame_id_list";

    RecyclerView frameList;
    TextView emptyHintText;
    TextView titleText;
    ImageView backButton;

    RecyclerView.LayoutManager layoutManager;
    private DialogManager dialogManager;

    private HttpRequester frameRequest;
    private FileDownloader downloader;
    private FrameListResult frameListResult;
    private FrameAdapter frameAdapter;

    /**
     * May be null when the caller omits the extra; it is passed on unchanged to both users.
     */
    private ArrayList<Integer> downloadedFrameIds;

    /**
     * Created during field initialisation, so the Handler binds to the Looper of the thread that
     * constructs the activity, normally the main thread.
     */
    private FrameHandler handler = new FrameHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.decorate_activity_more_frame);
        downloadedFrameIds = getIntent().getIntegerArrayListExtra(EXTRA_DOWNLOADED_IDS);
        dialogManager = new DialogManager(this);
        bindViews();
        layoutManager = new GridLayoutManager(this, 3);
        frameList.setLayoutManager(layoutManager);

        backButton.setImageResource(R2.Drawable2.decorate_btn_back_selector);
        titleText.setText(R2.String.decorate_frame_more);
    }

    /**
     * Flips to true after the first successful unzip and is never reset; onBackPressed reports it
     * to the caller.
     */
    private boolean hasDownloadedFrame = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches only while no list has been received, so coming back to the screen after a
        // successful load does not refetch, while a failed load is retried on each resume.
        if (frameListResult == null) {
            loadFrames();
        }
    }

    private void bindViews() {
        frameList = (RecyclerView) findViewById(R2.Id.recyclerView);
        emptyHintText = (TextView) findViewById(R2.Id.empty_hint_tv);
        titleText = (TextView) findViewById(R2.Id.tv_title);
        backButton = (ImageView) findViewById(R2.Id.iv_back);

        backButton.setOnClickListener(this);
        emptyHintText.setOnClickListener(this);
    }

    /**
     * Common failure view: closes the loading dialog and swaps the grid for the hint text, which
     * is clickable and reloads through onClick.
     */
    private void showMessage(int messageId) {
        dialogManager.dismissLoading();
        frameList.setVisibility(View.GONE);
        emptyHintText.setVisibility(View.VISIBLE);
        emptyHintText.setText(messageId);
    }

    private void showFrames() {
        dialogManager.dismissLoading();
        // Three cases: first load creates and attaches the adapter; an adapter built earlier but
        // detached gets the new items without being attached; an attached adapter is just
        // notified.
        if (frameList.getAdapter() == null) {
            if (frameAdapter == null) {
                frameAdapter = new FrameAdapter(this, frameListResult.items, this);
                frameAdapter.setSelectedIds(downloadedFrameIds);
                frameList.setAdapter(frameAdapter);
            } else {
                frameAdapter.setFrames(frameListResult.items);
            }
        } else {
            frameAdapter.notifyDataSetChanged();
        }
    }

    private void markFrameDownloaded(int frameId) {
        // Nothing to mark before a list has loaded or when it is empty.
        if (frameListResult == null || frameListResult.items == null || frameListResult.items
                .isEmpty
                ()) {
            return;
        }
        for (FrameInfo frame : frameListResult.items) {
            // Only the first frame with the given id is changed; an unknown id changes nothing,
            // but the adapter is still notified.
            if (frame.id == frameId) {
                Log.e("dev_tag", "数据更细成功...");
                // The downloaded state is kept in the frame's locked field, which the adapter
                // reads on redraw.
                frame.locked = true;
                break;
            }
        }
        frameAdapter.notifyDataSetChanged();
    }

    private void loadFrames() {
        // Resets the view to the grid before trying, so a retry from the hint text hides the old
        // message.
        frameList.setVisibility(View.VISIBLE);
        emptyHintText.setVisibility(View.GONE);
        // 发送请求获取数据
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A new request object is built for each attempt, while the HttpRequester is created
            // once and reused with this activity as its callback.
            FrameListRequest listRequest = new FrameListRequest(this, downloadedFrameIds);
            if (this.frameRequest == null) {
                this.frameRequest = new HttpRequester();
                this.frameRequest.setCallback(this);
            }
            // The dialog uses the request type as its message code, so onTimeout and onCancel can
            // act on it.
            dialogManager.showLoadingWithCallback(listRequest.getRequestType(), 0, this, this);
            this.frameRequest.send(listRequest);
        } else {
            showMessage(R2.String.decorate_network_error);
        }
    }

    @Override
    public void onSelect(int index, FrameInfo frameInfo) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Goes through onBackPressed so the back arrow also returns the download result.
        if (id == R2.Id.iv_back) {
            onBackPressed();
        } else if (id == R2.Id.empty_hint_tv) {
            // 重新刷新数据
            loadFrames();
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is always RESULT_OK; whether any frame was downloaded travels in this extra.
        intent.putExtra("has_download_frame", hasDownloadedFrame);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDownload(int index, FrameInfo frame) {

        if (NetworkUtils.isNetworkAvailable(this)) {
            // A frame without a preview path cannot be downloaded, so only a toast is shown.
            if (frame == null || TextUtils.isEmpty(frame.previewPath)) {// 异常删档素材，资源已经销毁
                ToastUtils.showToast(this, R2.String.decorate_network_frame_resource_destroyed);
            } else {
                // 开始下载素材
                if (downloader == null) {
                    // The downloader is created once and reused, with this activity as its
                    // listener.
                    downloader = new FileDownloader();
                    downloader.setListener(this);
                }
                // Code 101 tags the download dialog so onTimeout knows to cancel the downloader;
                // the request code 100 is handled separately.
                dialogManager.showLoadingWithMessageAndCallback(
                        getString(R2.String.decorate_down_loading),
                        101, 60000, this, this);
                // The frame id is passed as the save id, returned in onSuccess and used to mark
                // the frame as downloaded.
                downloader
                        .download(frame.id, frame.previewPath, FrameUtils.getSavePath(this,
                                frame.id));
            }
        } else {
            ToastUtils.showToast(this, R2.String.decorate_network_error);
        }
    }

    @Override
    public void onError(int what) {
        // 请求数据失败
        handler.sendEmptyMessage(MSG_EMPTY_HINT);
    }

    @Override
    public void onSelect(int what, ApiResponse resp) {
        // Only code 200 counts as success; a null or other response takes the error path.
        if (resp != null && resp.code == 200) {
            // Assumes the response for this callback is a FrameListResult.
            frameListResult = (FrameListResult) resp;
            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            onError(what);
        }
    }

    @Override
    public void onTimeout(LoadingDialog dialog, int what) {
        // Each code cancels only the work it covers: 100 stops the list request and shows the
        // failure hint; 101 stops the download and leaves the grid as it is.
        switch (what) {
            case 100:
                ToastUtils.showToast(this,
                        R2.String.decorate_request_frame_failed);
                if (frameRequest != null) {
                    frameRequest.cancel(Integer.valueOf(100));
                }
                showMessage(R2.String.decorate_request_frame_failed);
                break;
            case 101:
                ToastUtils.showToast(this, R2.String.decorate_network_frame_download_failed);
                if (downloader != null) {
                    downloader.cancel();
                }
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A user cancel stops both the list request and any download, since the shared dialog may
        // cover either.
        if (frameRequest != null) {
            frameRequest.cancel(Integer.valueOf(100));
        }
        if (downloader != null) {
            downloader.cancel();
        }

        // If the list already loaded but no adapter was built yet, it is attached here so
        // cancelling still shows the frames.
        if (frameListResult == null || frameListResult.items == null || frameListResult.items
                .isEmpty()) {
            showMessage(R2.String.decorate_network_frame_empty_hint);
        } else {
            if (frameAdapter == null) {
                frameAdapter = new FrameAdapter(this, frameListResult.items, this);
                frameAdapter.setSelectedIds(downloadedFrameIds);
                frameList.setAdapter(frameAdapter);
            }
        }
    }

    @Override
    public void onSuccess(int saveId, String savePath) {
        // The download counts as done only after it unzips; an unzip failure is reported like a
        // download error.
        if (unzipFrame(savePath, saveId)) {
            Log.e("dev_tag", "解压成功。。。。");
            hasDownloadedFrame = true;
            // 更新界面, 发送通知
            Message msg = handler.obtainMessage(MSG_UNZIP_SUCCESS, saveId, 0);
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
        }
    }

    @Override
    public void onError(FileDownloader.DownloadError downloadError) {
        handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
    }

    private boolean unzipFrame(String zipPath, int saveId) {
        File file = new File(zipPath);
        boolean result;
        try {
            // Extracts next to the downloaded archive, into its parent directory.
            result = FrameUtils.unzip(zipPath, file.getParent(), saveId, true);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding work and drops the references so late callbacks cannot reuse them.
        if (frameRequest != null) {
            frameRequest.cancel(Integer.valueOf(100));
            frameRequest = null;
        }
        if (downloader != null) {
            downloader.cancel();
            downloader = null;
        }
        super.onDestroy();
    }

    /**
     * Message codes sent from the request and download callbacks to FrameHandler.
     */
    private static final int MSG_EMPTY_HINT = 1024;
    private static final int MSG_LOAD_SUCCESS = 1025;
    private static final int MSG_DOWNLOAD_FAILED = 1026;
    private static final int MSG_UNZIP_SUCCESS = 1027;

    /**
     * Inner, non-static class, so it reaches the activity's members directly; the weak reference
     * is checked only to skip messages once the activity has been collected.
     */
    private class FrameHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public FrameHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_EMPTY_HINT:
                    // Both listing failures and failed responses end here with the same empty-list
                    // hint.
                    showMessage(R2.String.decorate_network_frame_empty_hint);
                    break;
                case MSG_LOAD_SUCCESS:
                    showFrames();
                    break;
                case MSG_DOWNLOAD_FAILED:
                    dialogManager.dismissLoading();
                    ToastUtils.showToast(MoreFrameActivity.this,
                            R2.String.decorate_network_frame_download_failed);
                    break;
                case MSG_UNZIP_SUCCESS:
                    // The grid is updated before the dialog closes.
                    markFrameDownloaded(msg.arg1);
                    dialogManager.dismissLoading();
                    break;
            }
        }
    }
}
