package com.torrorex.photo.cleaner.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.image.ImageLoaderManager;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.prefs.CleanerPrefs;
import com.torrorex.photo.cleaner.tasks.IgnoreSimilarTask;
import com.torrorex.photo.cleaner.tasks.PhotoDeleteTask;
import com.torrorex.photo.cleaner.tasks.SimilarScanTask;
import com.torrorex.photo.cleaner.util.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The side menu's "similar" screen: SimilarScanTask groups the photos that look alike; the user
 * selects photos and deletes them with PhotoDeleteTask, or ignores a whole group with
 * IgnoreSimilarTask.
 */
public class SimilarPhotoActivity extends Activity implements Handler.Callback, View.OnClickListener {

    /** Every grouped photo; the delete and ignore tasks take their photos out of this list. */
    private final List<PhotoItem> photos = new ArrayList<>();
    private final List<List<PhotoItem>> groups = new ArrayList<>();

    private ResultHandler handler;
    private SimilarScanTask scanTask;
    /** While a task runs, no other one starts. */
    private boolean busy;
    private int deleted;
    private TextView progressText;
    private Button deleteButton;
    private GroupAdapter adapter;
    private ImageSize thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cleaner_activity_similar_photo);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.cleaner_similar_title);
        findViewById(R.id.iv_left).setOnClickListener(this);
        progressText = (TextView) findViewById(R.id.tv_progress);
        deleteButton = (Button) findViewById(R.id.del_pic_btn);
        deleteButton.setOnClickListener(this);
        int side = ScreenUtils.dp2px(this, 96);
        thumbSize = new ImageSize(side, side);
        adapter = new GroupAdapter();
        ((ListView) findViewById(R.id.list_middle)).setAdapter(adapter);
        updateDeleteButton();

        handler = new ResultHandler(this);
        if (CleanerPrefs.isSimilarEnabled(this)) {
            busy = true;
            scanTask = new SimilarScanTask(handler, this);
            scanTask.execute();
        } else {
            progressText.setText(R.string.cleaner_similar_off);
        }
    }

    @Override
    protected void onDestroy() {
        if (scanTask != null) {
            scanTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.del_pic_btn && !busy) {
            busy = true;
            new PhotoDeleteTask(handler, this, photos, selectedCount(), -1).execute();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                SimilarScanTask.SimilarProgress progress = (SimilarScanTask.SimilarProgress) msg.obj;
                if (progress.photo == null) {
                    progressText.setText(getString(R.string.cleaner_scan_num, progress.progress, progress.groupCount));
                } else {
                    photos.add(progress.photo);
                }
                break;
            }
            case 3:
                scanTask = null;
                busy = false;
                showGroups();
                break;
            case 10: {
                PhotoDeleteTask.DeleteProgress progress = (PhotoDeleteTask.DeleteProgress) msg.obj;
                deleted = progress.current - progress.failed;
                break;
            }
            case 11:
                Toast.makeText(this, getString(R.string.cleaner_deleted, deleted), Toast.LENGTH_SHORT).show();
                deleted = 0;
                busy = false;
                showGroups();
                break;
            case 13:
                busy = false;
                showGroups();
                break;
        }
        return true;
    }

    /**
     * Rebuilds the groups from the photos left; a group needs two photos to stay.
     */
    private void showGroups() {
        Map<Integer, List<PhotoItem>> byGroup = new LinkedHashMap<>();
        for (PhotoItem photo : photos) {
            List<PhotoItem> group = byGroup.get(photo.groupId);
            if (group == null) {
                group = new ArrayList<>();
                byGroup.put(photo.groupId, group);
            }
            group.add(photo);
        }
        groups.clear();
        for (List<PhotoItem> group : byGroup.values()) {
            if (group.size() > 1) {
                groups.add(group);
            }
        }
        progressText.setText(groups.isEmpty() ? getString(R.string.cleaner_similar_none)
                : getString(R.string.cleaner_similar_found, groups.size()));
        adapter.notifyDataSetChanged();
        updateDeleteButton();
    }

    private int selectedCount() {
        int count = 0;
        for (List<PhotoItem> group : groups) {
            for (PhotoItem photo : group) {
                count += photo.selected ? 1 : 0;
            }
        }
        return count;
    }

    private void updateDeleteButton() {
        int count = selectedCount();
        deleteButton.setText(getString(R.string.cleaner_btn_del_num, count));
        deleteButton.setEnabled(count > 0);
    }

    private class GroupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            if (view == null) {
                view = inflater.inflate(R.layout.cleaner_item_similar, parent, false);
            }
            final List<PhotoItem> group = groups.get(position);
            ((TextView) view.findViewById(R.id.header_tv)).setText(
                    getString(R.string.cleaner_similar_group, position + 1, group.size()));
            view.findViewById(R.id.ignore_select_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!busy) {
                        busy = true;
                        new IgnoreSimilarTask(handler, SimilarPhotoActivity.this, photos, group.get(0).groupId).execute();
                    }
                }
            });
            LinearLayout cells = (LinearLayout) view.findViewById(R.id.layout_pic);
            cells.removeAllViews();
            for (final PhotoItem photo : group) {
                final View cell = inflater.inflate(R.layout.cleaner_item_useless, cells, false);
                ImageView picture = (ImageView) cell.findViewById(R.id.item_iv_pic);
                ImageLoaderManager.getInstance(SimilarPhotoActivity.this).displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path), picture, thumbSize);
                showSelection(cell, photo);
                cell.findViewById(R.id.item_iv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photo.selected = !photo.selected;
                        showSelection(cell, photo);
                        updateDeleteButton();
                    }
                });
                cells.addView(cell);
            }
            return view;
        }

        private void showSelection(View cell, PhotoItem photo) {
            ((ImageView) cell.findViewById(R.id.item_iv_select)).setImageResource(photo.selected ? R.mipmap.selected : R.mipmap.select);
            cell.findViewById(R.id.item_white).setVisibility(photo.selected ? View.VISIBLE : View.GONE);
        }
    }
}
