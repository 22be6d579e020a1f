package com.ralralia.photo.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.GridAdapter;
import com.torrorex.photo.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos for another app (GET_CONTENT of image/*): with the extra "mutil" several, by
 * ticking them and confirming, else one, by tapping it. The result holds "count" and the paths
 * "file0", "file1", …; back cancels.
 */
public class DialogPicker extends Activity implements GridAdapter.OnGridItemActionListener {

    private final List<MediaItem> photos = new ArrayList<MediaItem>();
    private GridAdapter adapter;
    private boolean multiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_photos);
        multiple = PickerHeader.bind(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> picked = new ArrayList<String>();
                for (MediaItem photo : photos) {
                    if (photo.selected) {
                        picked.add(photo.path);
                    }
                }
                finishWith(picked);
            }
        });
        loadPhotos();
        adapter = new GridAdapter(this, photos);
        adapter.setOnItemActionListener(this);
        ((GridView) findViewById(R.id.picker_grid)).setAdapter(adapter);
    }

    private void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            MediaItem photo = new MediaItem();
            photo.id = cursor.getLong(0);
            photo.path = cursor.getString(1);
            photo.mimeType = cursor.getString(2);
            photos.add(photo);
        }
        cursor.close();
    }

    private void finishWith(List<String> paths) {
        Intent result = new Intent().putExtra("count", paths.size());
        for (int i = 0; i < paths.size(); i++) {
            result.putExtra("file" + i, paths.get(i));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onItemClick(int position, View parent) {
        MediaItem photo = adapter.getItemAt(position);
        if (!multiple) {
            List<String> picked = new ArrayList<String>();
            picked.add(photo.path);
            finishWith(picked);
            return;
        }
        photo.selected = !photo.selected;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onSelectionChanged(boolean select) {
    }
}
