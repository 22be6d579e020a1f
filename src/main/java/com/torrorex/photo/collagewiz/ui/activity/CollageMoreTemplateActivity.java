/*
 * Lists downloadable collage templates in a three-column grid and downloads and unpacks the one
 * the user picks. The caller's intent supplies the cid, the grid count and the ids already
 * downloaded, and these go into the list request. The requester and downloader callbacks post
 * messages to TemplateHandler, which shows the hint, fills the list or marks a template once it is
 * unzipped. A loading dialog covers each request and download, and its timeout and cancel
 * callbacks stop the matching task. Leaving with back reports whether any template was installed.
 */
package com.torrorex.photo.collagewiz.ui.activity;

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
import android.widget.Toast;

import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.model.CollageTemplate;
import com.torrorex.photo.collagewiz.net.api.PuzzleRequest;
import com.torrorex.photo.collagewiz.net.api.PuzzleResponse;
import com.torrorex.photo.collagewiz.ui.adapter.TemplateAdapter;
import com.torrorex.photo.collagewiz.ui.dialog.LoadingDialog;
import com.torrorex.photo.collagewiz.ui.dialog.TimeoutDialog;
import com.torrorex.photo.collagewiz.util.FileUtils;
import com.torrorex.photo.collagewiz.util.NetworkUtils;
import com.torrorex.photo.collagewiz.util.ToastUtils;
import com.torrorex.photo.httplibrary.download.FileDownloader;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.HttpRequester;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CollageMoreTemplateActivity extends BaseCollageActivity implements DialogInterface.OnCancelListener,
        View.OnClickListener, TemplateAdapter.UnLockListener, TimeoutDialog.OnTimeoutListener,
        FileDownloader.DownloadListener2, HttpRequester.RequestCallback {

    /**
     * These are the intent keys the caller sets. If the id list is absent, downloadedIds stays
     * null and is handed on to the request and adapter as is.
     */
    public static final String EXTRA_TEMPLATE_ID_LIST = "downloaded_template_id_list";
    public static final String EXTRA_TEMPLATE_GRID_COUNT = "downloaded_template_grid_count";
    public static final String EXTRA_TEMPLATE_CID = "downloaded_template_cid";

    /**
     * These are the message codes the network and download callbacks send to TemplateHandler,
     * which acts on them in handleMessage.
     */
    private static final int MSG_TEMPLATE_EMPTY = 1024;
    private static final int MSG_TEMPLATE_LOADED = 1025;
    private static final int MSG_DOWNLOAD_FAILED = 1026;
    private static final int MSG_DOWNLOAD_SUCCESS = 1027;

    RecyclerView templateRecyclerView;
    TextView emptyHintView;
    TextView titleView;
    ImageView backImage;

    RecyclerView.LayoutManager layoutManager;

    /**
     * The handler is built through Handler's no-argument constructor while the activity is
     * constructed, so it binds to the looper of the thread that creates the activity.
     */
    private TemplateHandler handler = new TemplateHandler(this);
    private FileDownloader downloadTask;
    private HttpRequester requestTask;
    private LoadingDialog loadingDialog;
    private TemplateAdapter adapter;
    private PuzzleResponse templateData;
    private ArrayList<Integer> downloadedIds;
    private int gridCount = 0;
    private int templateCid = 1;
    /**
     * Set only after a download has been unzipped, and returned to the caller from onBackPressed.
     */
    private boolean hasDownloaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.collage_activity_more_template_layout);
        // Must run before loadTemplates, which builds the request from the cid, grid count and ids
        // read here; the dialog is created before that call too, because loadTemplates shows it.
        parseIntent();
        loadingDialog = new LoadingDialog(this);
        initViews();
        layoutManager = new GridLayoutManager(this, 3);
        templateRecyclerView.setLayoutManager(layoutManager);
        titleView.setText(R2.String.collage_template_more);
        backImage.setImageResource(R2.Drawable2.collage_btn_back_selector);
        loadTemplates();
    }


    private void initViews() {
        templateRecyclerView = (RecyclerView) findViewById(R2.Id.recyclerView);
        emptyHintView = (TextView) findViewById(R2.Id.empty_hint_tv);
        titleView = (TextView) findViewById(R2.Id.tv_title);
        backImage = (ImageView) findViewById(R2.Id.iv_left);
        backImage.setOnClickListener(this);
        emptyHintView.setOnClickListener(this);
    }

    private void parseIntent() {
        downloadedIds = getIntent().getIntegerArrayListExtra(EXTRA_TEMPLATE_ID_LIST);
        // When the caller omits them, the grid count defaults to 2 and the cid to 1.
        gridCount = getIntent().getIntExtra(EXTRA_TEMPLATE_GRID_COUNT, 2);
        templateCid = getIntent().getIntExtra(EXTRA_TEMPLATE_CID, 1);
    }

    /**
     * 调用接口，请求模板列表
     * 功能界面初始化时调用。
     */
    private void loadTemplates() {
        // The list is shown and the hint hidden first, so a retry started by tapping the hint
        // clears the previous message.
        templateRecyclerView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            PuzzleRequest request = new PuzzleRequest(this, templateCid, gridCount, downloadedIds);
            // One requester is created on first use and reused for retries, with this activity as
            // its callback.
            if (requestTask == null) {
                requestTask = new HttpRequester();
                requestTask.setCallback(this);
            }
            // This activity goes in both listener positions because it implements the dialog's
            // cancel and timeout callbacks.
            loadingDialog.showLoading(request.getRequestType(), 0, this,this);
            requestTask.send(request);
        } else {
            // When offline, the hint shows the network error, and tapping it calls this method
            // again.
            showHint(R2.String.collage_network_error);
        }
    }

    private void showHint(int res) {
        loadingDialog.dismiss();
        templateRecyclerView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.VISIBLE);
        emptyHintView.setText(res);
    }

    /**
     * 刷新列表
     * 当请求模板列表成功，并且更新数据后调用。
     */
    private void refreshList() {
        loadingDialog.dismiss();
        // There are three cases. With no adapter yet, one is built from the response and attached.
        // If an adapter object exists but is not attached, only its data is replaced. If an
        // adapter is attached, it is just told to redraw.
        if (templateRecyclerView.getAdapter() == null) {
            if (adapter == null) {
                adapter = new TemplateAdapter(this, templateData.items, this);
                adapter.setDownloadedIds(downloadedIds);
                templateRecyclerView.setAdapter(adapter);
            } else {
                adapter.setData(templateData.items);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 标记已下载模板对象
     */
    private void markDownloaded(int id) {
        // Returns early when there is no response or its list is null or empty.
        if (templateData == null) return;
        if (templateData.items == null) return;
        if (templateData.items.isEmpty()) return;
        for (CollageTemplate template : templateData.items) {
            // Only the first template with a matching id gets locked set to true. The adapter is
            // still told to redraw when none matched.
            if (template.id == id) {
                Log.e("devuser", "updateDownloadStatus...");
                template.locked = true;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R2.Id.iv_left) {
            onBackPressed();
        } else if (v.getId() == R2.Id.empty_hint_tv) {
            loadTemplates();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller reads has_download_template to learn whether any template was installed; the
        // result is RESULT_OK even when none was.
        intent.putExtra("has_download_template", hasDownloaded);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /* ****************************************************** */
    /* ************** BEGIN: RequestCallback **************** */
    /* ****************************************************** */

    @Override
    public void onError(int action) {
        // Every failed list request, including a non-200 reply passed on by onSelect, ends as the
        // empty hint through the handler.
        handler.sendEmptyMessage(MSG_TEMPLATE_EMPTY);
    }

    @Override
    public void onSelect(int action, ApiResponse response) {
        // Only a non-null response with code 200 counts. It is then kept as the PuzzleResponse
        // that refreshList reads.
        if (response != null && response.code == 200) {
            templateData = ((PuzzleResponse) response);
            handler.sendEmptyMessage(MSG_TEMPLATE_LOADED);
        } else {
            onError(action);
        }
    }

    /* ****************************************************** */
    /* ***************** END: RequestCallback *************** */
    /* ****************************************************** */

    /* ****************************************************** */
    /* *************** BEGIN: [LoadingDialog] *************** */
    /* ****************************************************** */

    @Override
    public void onTimeout(TimeoutDialog dialog2, int taskId) {
        // Task id 100 is the one onDownloadClick gives its timed dialog, so a timeout there
        // cancels the download. Id 101 cancels the list request and shows the empty hint. Other
        // ids are ignored.
        switch (taskId) {
            case 100:
                Toast.makeText(this, R2.String.collage_network_template_download_failed, Toast.LENGTH_SHORT).show();
                if (downloadTask != null) {
                    downloadTask.cancel();
                }
                break;
            case 101:
                Toast.makeText(this, R2.String.collage_network_template_empty_hint, Toast.LENGTH_SHORT).show();
                if (requestTask != null) {
                    requestTask.cancel(101);
                }
                showHint(R2.String.collage_network_template_empty_hint);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing the dialog stops both tasks. It then shows the hint if no templates arrived;
        // otherwise it attaches an adapter to the loaded data if none exists yet.
        if (requestTask != null) {
            requestTask.cancel(101);
        }
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        if (templateData == null || templateData.items == null || templateData.items.isEmpty()) {
            showHint(R2.String.collage_network_template_empty_hint);
            return;
        }
        if (adapter == null) {
            adapter = new TemplateAdapter(this, templateData.items, this);
            adapter.setDownloadedIds(downloadedIds);
            templateRecyclerView.setAdapter(adapter);
        }
    }
    /* ****************************************************** */
    /* **************** END: [LoadingDialog] **************** */
    /* ****************************************************** */

    /* ****************************************************** */
    /* **************** BEGIN: UnLockListener *************** */
    /* ****************************************************** */

    @Override
    public void onItemClick(int position, CollageTemplate template) {

    }

    @Override
    public void onDownloadClick(int position, CollageTemplate template) {
        // A missing template or empty preview URL ends with a toast and no download.
        if (template == null || TextUtils.isEmpty(template.previewUrl)) {
            ToastUtils.showToast(this, R2.String.collage_network_frame_resource_destroyed);
            return;
        }
        if (downloadTask == null) {
            downloadTask = new FileDownloader();
            downloadTask.setListener(this);
        }
        // Id 100 ties this dialog to the matching onTimeout case, which follows after 60000 ms,
        // that is 60 seconds.
        loadingDialog.showTimedLoading(getString(R2.String.collage_down_loading), 100, 60000, this,this);
        // The preview URL is the file fetched, and it is saved to the path
        // FileUtils.getTemplatePath gives for the template id.
        downloadTask.download(template.id, template.previewUrl, FileUtils.getTemplatePath(this, template.id));
    }

    /* ****************************************************** */
    /* ***************** END: UnLockListener **************** */
    /* ****************************************************** */

    /* ****************************************************** */
    /* *************** BEGIN: DownloadListener ************** */
    /* ****************************************************** */

    @Override
    public void onSuccess(int templateId, String savePath) {
        // A download counts only once it unzips. The template id travels in arg1 so the handler
        // can mark it, and an unzip failure is reported like a download error.
        if (installTemplate(templateId, savePath)) {
            hasDownloaded = true;
            Message message = handler.obtainMessage(MSG_DOWNLOAD_SUCCESS, templateId, 0);
            handler.sendMessage(message);
        } else {
            handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
        }
    }

    @Override
    public void onError(FileDownloader.DownloadError code) {
        handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
    }

    /**
     * Unzips the saved archive into the folder that holds it. Any exception is printed and yields
     * false.
     */
    private boolean installTemplate(int templateId, String savePath) {
        boolean ret = false;
        File saved = new File(savePath);
        try {
            String destPath = saved.getParent();
            ret = FileUtils.unzipTemplate(savePath, destPath, templateId, true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return ret;
    }

    /* ****************************************************** */
    /* **************** END: DownloadListener *************** */
    /* ****************************************************** */

    @Override
    protected void onDestroy() {
        // Cancels an unfinished request and download and drops both references before the activity
        // goes away.
        if (requestTask != null) {
            requestTask.cancel(101);
            requestTask = null;
        }
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
        super.onDestroy();
    }

    /**
     * Dispatches the codes the callbacks send. The weak reference serves only as a check that the
     * activity still exists; the work itself calls the outer activity's methods.
     */
    private class TemplateHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public TemplateHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null) return;
            Activity activity = activityRef.get();
            if (activity == null) return;
            switch (msg.what) {
                case MSG_TEMPLATE_EMPTY:
                    showHint(R2.String.collage_network_template_empty_hint);
                    break;
                case MSG_TEMPLATE_LOADED:
                    refreshList();
                    break;
                case MSG_DOWNLOAD_FAILED:
                    loadingDialog.dismiss();
                    ToastUtils.showToast(CollageMoreTemplateActivity.this, R2.String.collage_network_template_download_failed);
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    markDownloaded(msg.arg1);
                    loadingDialog.dismiss();
                    break;
            }
        }
    }
}
