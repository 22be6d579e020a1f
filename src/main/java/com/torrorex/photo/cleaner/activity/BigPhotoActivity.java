package com.torrorex.photo.cleaner.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.image.ImageLoaderManager;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.prefs.CleanerPrefs;
import com.torrorex.photo.cleaner.tasks.BigPhotoScanTask;
import com.torrorex.photo.cleaner.tasks.SlimTask;
import com.torrorex.photo.cleaner.util.FileDeleter;
import com.torrorex.photo.cleaner.util.PhotoRepository;
import com.torrorex.photo.cleaner.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The side menu's "clean" screen: lists the big photos that BigPhotoScanTask finds and slims one
 * or all of them with SlimTask, replacing each photo by its slimmed copy when that is smaller.
 * Its header leads on to the useless photos.
 */
public class BigPhotoActivity extends Activity implements Handler.Callback, View.OnClickListener {

    private final List<PhotoItem> photos = new ArrayList<>();
    /** Bytes saved per slimmed photo path; 0 when the photo could not be slimmed. */
    private final Map<String, Long> saved = new HashMap<>();
    private final LinkedList<PhotoItem> slimQueue = new LinkedList<>();
    private PhotoItem slimming;

    private ResultHandler handler;
    private BigPhotoScanTask scanTask;
    private SlimTask slimTask;
    private TextView progressText;
    private Button slimAllButton;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cleaner_activity_big_photo);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.cleaner_big_title);
        TextView uselessLink = (TextView) findViewById(R.id.tv_right);
        uselessLink.setText(R.string.cleaner_useless_link);
        uselessLink.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        progressText = (TextView) findViewById(R.id.tv_progress);
        slimAllButton = (Button) findViewById(R.id.btn_slim_all);
        slimAllButton.setOnClickListener(this);
        adapter = new PhotoAdapter();
        ((GridView) findViewById(R.id.gridView)).setAdapter(adapter);

        handler = new ResultHandler(this);
        if (CleanerPrefs.isBigEnabled(this)) {
            scanTask = new BigPhotoScanTask(handler, this);
            scanTask.execute();
        } else {
            progressText.setText(R.string.cleaner_big_off);
        }
    }

    @Override
    protected void onDestroy() {
        if (scanTask != null) {
            scanTask.cancel();
        }
        if (slimTask != null) {
            slimTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_right) {
            startActivity(new Intent(this, UselessPhotoActivity.class));
        } else if (id == R.id.btn_slim_all) {
            for (PhotoItem photo : photos) {
                if (!saved.containsKey(photo.path) && !slimQueue.contains(photo) && photo != slimming) {
                    slimQueue.add(photo);
                }
            }
            slimNext();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                BigPhotoScanTask.BigPhotoItem found = (BigPhotoScanTask.BigPhotoItem) msg.obj;
                progressText.setText(getString(R.string.cleaner_scan_num, found.index, found.total));
                if (found.photo != null) {
                    photos.add(found.photo);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 3:
                scanTask = null;
                showSummary();
                break;
            case 4:
                slimming = null;
                slimNext();
                break;
            case 5:
                onSlimmed((SlimTask.SlimResult) msg.obj);
                break;
        }
        return true;
    }

    private void showSummary() {
        if (photos.isEmpty()) {
            progressText.setText(R.string.cleaner_big_none);
        } else {
            long total = 0;
            for (PhotoItem photo : photos) {
                total += photo.size;
            }
            progressText.setText(getString(R.string.cleaner_big_found, photos.size(),
                    Formatter.formatFileSize(this, total)));
        }
        slimAllButton.setEnabled(!photos.isEmpty());
    }

    private void slim(PhotoItem photo) {
        if (photo == slimming || slimQueue.contains(photo) || saved.containsKey(photo.path)) {
            return;
        }
        slimQueue.add(photo);
        slimNext();
    }

    private void slimNext() {
        if (slimming != null || slimQueue.isEmpty()) {
            return;
        }
        slimming = slimQueue.removeFirst();
        slimTask = new SlimTask(handler, this, slimming);
        slimTask.execute();
    }

    /**
     * A smaller copy replaces the photo, and the media store learns its new size.
     */
    private void onSlimmed(SlimTask.SlimResult result) {
        PhotoItem photo = slimming;
        slimming = null;
        slimTask = null;
        if (photo == null) {
            return;
        }
        File slim = new File(result.path);
        if (result.size > 0 && result.size < photo.size) {
            File original = new File(photo.path);
            FileDeleter.copyFile(slim, original);
            slim.delete();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(original)));
            saved.put(photo.path, photo.size - result.size);
            photo.originalSize = photo.size;
            photo.size = result.size;
        } else {
            saved.put(photo.path, 0L);
        }
        adapter.notifyDataSetChanged();
        slimNext();
    }

    private void ignore(PhotoItem photo) {
        if (photo == slimming) {
            return;
        }
        slimQueue.remove(photo);
        PhotoRepository.ignore(this, photo);
        photos.remove(photo);
        adapter.notifyDataSetChanged();
        showSummary();
    }

    private class PhotoAdapter extends BaseAdapter {
        private final ImageSize thumbSize = new ImageSize(ScreenUtils.getScreenWidth(BigPhotoActivity.this) / 2,
                ScreenUtils.dp2px(BigPhotoActivity.this, 96));

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.cleaner_item_slim, parent, false);
            }
            final PhotoItem photo = photos.get(position);
            ImageView thumb = (ImageView) view.findViewById(R.id.iv_thumb);
            if (!photo.path.equals(thumb.getTag())) {
                thumb.setTag(photo.path);
                ImageLoaderManager.getInstance(BigPhotoActivity.this).displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path), thumb, thumbSize);
            }
            ((TextView) view.findViewById(R.id.item_tv_size)).setText(Formatter.formatFileSize(BigPhotoActivity.this, photo.size));
            TextView slimText = (TextView) view.findViewById(R.id.tv_slim_size);
            Long bytes = saved.get(photo.path);
            slimText.setText(bytes == null ? "" : bytes > 0
                    ? getString(R.string.cleaner_slimmed, Formatter.formatFileSize(BigPhotoActivity.this, bytes))
                    : getString(R.string.cleaner_slim_fail));
            View slimButton = view.findViewById(R.id.layout_slim);
            slimButton.setEnabled(bytes == null && photo != slimming && !slimQueue.contains(photo));
            slimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slim(photo);
                    notifyDataSetChanged();
                }
            });
            view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ignore(photo);
                }
            });
            return view;
        }
    }
}
