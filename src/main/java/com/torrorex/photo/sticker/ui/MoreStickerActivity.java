package com.torrorex.photo.sticker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.media.NetworkUtils;
import com.torrorex.photo.decorate.ui.activity.BaseActivity;
import com.torrorex.photo.decorate.util.FrameUtils;
import com.torrorex.photo.decorate.util.ToastUtils;
import com.torrorex.photo.decorate.util.ZipUtils;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.HttpRequester;
import com.torrorex.photo.httplibrary.download.FileDownloader;
import com.torrorex.photo.sticker.core.PhotoFrameAdapter;
import com.torrorex.photo.sticker.core.StickerItem;
import com.torrorex.photo.sticker.core.StickerRepository;
import com.torrorex.photo.sticker.net.StickerListResponse;
import com.torrorex.photo.sticker.net.StickerNetLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the stickers of the web in a grid and downloads the one chosen into the sticker folder
 * sticker_AID (sticker.png, sticker_thumb.jpg). Back tells the sticker tab whether one was
 * downloaded.
 */
public class MoreStickerActivity extends BaseActivity implements View.OnClickListener,
        HttpRequester.RequestCallback, PhotoFrameAdapter.FrameActionListener, FileDownloader.DownloadListener2 {

    public static final String EXTRA_HAS_DOWNLOAD_STICKER = "has_download_sticker";

    private RecyclerView stickerGrid;
    private TextView emptyHintText;
    private HttpRequester requester;
    private FileDownloader downloader;
    private PhotoFrameAdapter adapter;
    private final ArrayList<Integer> downloadedIds = new ArrayList<Integer>();
    private boolean hasDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity_res);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.sticker_more);
        findViewById(R.id.iv_back).setOnClickListener(this);
        emptyHintText = (TextView) findViewById(R.id.empty_hint_tv);
        emptyHintText.setOnClickListener(this);
        stickerGrid = (RecyclerView) findViewById(R.id.rv_res);
        stickerGrid.setLayoutManager(new GridLayoutManager(this, 3));
        for (StickerItem item : new StickerRepository(this).listDiskStickers()) {
            downloadedIds.add(item.getStickerId());
        }
        loadStickers();
    }

    private void loadStickers() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showHint(R.string.decorate_network_error);
            return;
        }
        emptyHintText.setVisibility(View.GONE);
        JSONArray ids = new JSONArray();
        try {
            for (Integer id : downloadedIds) {
                ids.put(new JSONObject().put("aid", id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requester == null) {
            requester = new HttpRequester();
            requester.setCallback(this);
        }
        requester.send(new StickerNetLoader(this, ids.length() == 0 ? "" : ids.toString()));
    }

    private void showHint(int messageId) {
        stickerGrid.setVisibility(View.GONE);
        emptyHintText.setVisibility(View.VISIBLE);
        emptyHintText.setText(messageId);
    }

    @Override
    public void onSelect(int requestType, final ApiResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StickerListResponse list = (StickerListResponse) response;
                if (list == null || list.code != 200 || list.stickers == null || list.stickers.isEmpty()) {
                    showHint(R.string.decorate_network_frame_empty_hint);
                    return;
                }
                stickerGrid.setVisibility(View.VISIBLE);
                adapter = new PhotoFrameAdapter(MoreStickerActivity.this, list.stickers, MoreStickerActivity.this);
                adapter.setSelectedIds(downloadedIds);
                stickerGrid.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onError(int requestType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showHint(R.string.decorate_network_frame_empty_hint);
            }
        });
    }

    @Override
    public void onSelect(int position, StickerItem item) {
    }

    @Override
    public void onDownloadClick(int position, StickerItem item) {
        if (downloader == null) {
            downloader = new FileDownloader();
            downloader.setListener(this);
        }
        downloader.download(item.getStickerId(), item.getLinkUrl(), FrameUtils.getFrameDir(this)
                + File.separator + StickerRepository.STICKER_DIR_PREFIX + item.getStickerId() + ".zip");
    }

    /**
     * Unpacks the downloaded zip into sticker_AID and marks the sticker downloaded.
     */
    @Override
    public void onSuccess(final int stickerId, String path) {
        File dir = new File(FrameUtils.getFrameDir(this), StickerRepository.STICKER_DIR_PREFIX + stickerId);
        boolean unpacked;
        try {
            unpacked = (dir.isDirectory() || dir.mkdirs()) && ZipUtils.unzip(path, dir.getAbsolutePath(), true)
                    && new File(dir, StickerRepository.IMAGE_FILE_NAME).isFile();
        } catch (Exception e) {
            e.printStackTrace();
            unpacked = false;
        }
        final boolean done = unpacked;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    hasDownloaded = true;
                    downloadedIds.add(stickerId);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(MoreStickerActivity.this, R.string.decorate_network_frame_download_failed);
                }
            }
        });
    }

    @Override
    public void onError(FileDownloader.DownloadError error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(MoreStickerActivity.this, R.string.decorate_network_frame_download_failed);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.empty_hint_tv) {
            loadStickers();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_HAS_DOWNLOAD_STICKER, hasDownloaded));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (requester != null) {
            requester.cancel(Integer.valueOf(200));
        }
        if (downloader != null) {
            downloader.cancel();
        }
        super.onDestroy();
    }
}
