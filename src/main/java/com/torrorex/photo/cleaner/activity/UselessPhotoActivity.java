package com.torrorex.photo.cleaner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.UselessPhotoAdapter;
import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.image.ImageLoaderManager;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.tasks.MultiDeleteTask;
import com.torrorex.photo.cleaner.util.PhotoRepository;
import com.torrorex.photo.cleaner.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Small photos, screenshots and thumbnails under their headers (UselessPhotoAdapter); the
 * selected ones are deleted with MultiDeleteTask.
 */
public class UselessPhotoActivity extends Activity implements Handler.Callback, View.OnClickListener,
        UselessPhotoAdapter.Callback2 {

    private static final int MSG_LOADED = 1;

    private List<PhotoItem> smallPhotos, screenshots, thumbnails;
    /**
     * The delete task works on copies of the adapter's lists and takes the deleted photos out of
     * them; the adapter's own lists change only on the main thread, when the task is done.
     */
    private List<PhotoItem> smallLeft, screenshotsLeft, thumbnailsLeft;
    private ResultHandler handler;
    private UselessPhotoAdapter adapter;
    private StickyGridHeadersGridView gridView;
    private Button deleteButton;
    private boolean deleting;
    private int deleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cleaner_activity_useless_photo);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.cleaner_useless_title);
        findViewById(R.id.iv_left).setOnClickListener(this);
        deleteButton = (Button) findViewById(R.id.btn_del_all);
        deleteButton.setOnClickListener(this);
        gridView = (StickyGridHeadersGridView) findViewById(R.id.stickyGridHeadersGridView);
        // The grid draws the headers itself, so a tap on a header reaches its select-all box here.
        gridView.setOnHeaderClickListener(new StickyGridHeadersGridView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(android.widget.AdapterView<?> parent, View header, long id) {
                header.findViewById(R.id.small_photo_select_all_checkbox).performClick();
            }
        });
        updateDeleteButton();

        handler = new ResultHandler(this);
        new AsyncWorker() {
            @Override
            protected void doWork() {
                Object[] lists = {PhotoRepository.queryPhotos(UselessPhotoActivity.this, PhotoRepository.TYPE_SMALL_PHOTO),
                        PhotoRepository.queryPhotos(UselessPhotoActivity.this, PhotoRepository.TYPE_SCREENSHOT),
                        PhotoRepository.queryPhotos(UselessPhotoActivity.this, PhotoRepository.TYPE_THUMBNAIL)};
                handler.sendMessage(handler.obtainMessage(MSG_LOADED, lists));
            }
        }.execute();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADED: {
                Object[] lists = (Object[]) msg.obj;
                smallPhotos = (List<PhotoItem>) lists[0];
                screenshots = (List<PhotoItem>) lists[1];
                thumbnails = (List<PhotoItem>) lists[2];
                adapter = new UselessPhotoAdapter(this, smallPhotos, screenshots, thumbnails, this);
                gridView.setAdapter(adapter);
                showEmpty();
                break;
            }
            case 18: {
                MultiDeleteTask.MultiDeleteProgress progress = (MultiDeleteTask.MultiDeleteProgress) msg.obj;
                deleted = progress.current - progress.failed;
                break;
            }
            case 19:
                deleting = false;
                smallPhotos.retainAll(smallLeft);
                screenshots.retainAll(screenshotsLeft);
                thumbnails.retainAll(thumbnailsLeft);
                Toast.makeText(this, getString(R.string.cleaner_deleted, deleted), Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                showEmpty();
                break;
        }
        return true;
    }

    private void showEmpty() {
        boolean empty = adapter.getCount() == 0;
        gridView.setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_none).setVisibility(empty ? View.VISIBLE : View.GONE);
        updateDeleteButton();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.btn_del_all && !deleting && selectedCount() > 0) {
            deleting = true;
            smallLeft = new ArrayList<>(smallPhotos);
            screenshotsLeft = new ArrayList<>(screenshots);
            thumbnailsLeft = new ArrayList<>(thumbnails);
            new MultiDeleteTask(handler, this, smallLeft, screenshotsLeft, thumbnailsLeft, selectedCount()).execute();
        }
    }

    private int selectedCount() {
        int count = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            count += ((PhotoItem) adapter.getItem(i)).selected ? 1 : 0;
        }
        return count;
    }

    private void updateDeleteButton() {
        int count = selectedCount();
        deleteButton.setText(getString(R.string.cleaner_btn_del_num, count));
        deleteButton.setEnabled(count > 0);
    }

    @Override
    public void onGroupSelectChanged(boolean isAllSelected, long group) {
        updateDeleteButton();
    }

    @Override
    public void onGroupChecked(boolean isAllChecked, long group) {
        updateDeleteButton();
    }

    @Override
    public void onItemSelected(int position, PhotoItem photoItem, int group) {
        updateDeleteButton();
    }

    /**
     * Shows the photo large in a dialog.
     */
    @Override
    public void onItemPreview(int position, PhotoItem photoItem, int group) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView picture = new ImageView(this);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(picture);
        int width = ScreenUtils.getScreenWidth(this);
        ImageLoaderManager.getInstance(this).displayImage(ImageDownloader.Scheme.FILE.wrap(photoItem.path), picture, new ImageSize(width, width));
        dialog.show();
    }
}
