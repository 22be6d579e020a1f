package com.ralralia.photo.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.FolderAdapter;
import com.ralralia.photo.media.MediaStoreUtils;
import com.torrorex.photo.privacylib.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks albums for another app (GET_CONTENT of image/*): with the extra "mutil" several, by
 * ticking them and confirming, else one, by tapping it. The result holds "count" and the folders
 * "dir0", "dir1", …; back cancels.
 */
public class AlbumPicker extends Activity implements AdapterView.OnItemClickListener {

    private FolderAdapter adapter;
    private ListView listView;
    private boolean multiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_albums);
        multiple = PickerHeader.bind(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileItem> picked = new ArrayList<FileItem>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        picked.add(adapter.getFolder(checked.keyAt(i)));
                    }
                }
                finishWith(picked);
            }
        });
        List<FileItem> albums = MediaStoreUtils.listAlbums(this, true);
        adapter = new FolderAdapter(this, albums != null ? albums : new ArrayList<FileItem>());
        listView = (ListView) findViewById(R.id.picker_list);
        listView.setChoiceMode(multiple ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void finishWith(List<FileItem> albums) {
        Intent result = new Intent().putExtra("count", albums.size());
        for (int i = 0; i < albums.size(); i++) {
            result.putExtra("dir" + i, albums.get(i).getFolderPath());
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** Row 0 makes new folders elsewhere; here only the album rows are picked. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            listView.setItemChecked(0, false);
        } else if (!multiple) {
            List<FileItem> picked = new ArrayList<FileItem>();
            picked.add(adapter.getFolder(position));
            finishWith(picked);
        }
    }
}
