/*
 * The grid takes a copy of photoMap's list for the current type on each refresh, so photos found
 * later appear only on the next refresh. refresh also hides the chips panel and shows either the
 * grid or the empty text. A tap builds a view intent from the item's id and MIME type.
 */
package com.ralralia.photo.search;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.adapter.GridAdapter;
import com.torrorex.photo.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photos of the search screen's current type in its grid; a tap opens the photo in the
 * gallery's photo page.
 */
public class SearchHelper implements GridAdapter.OnGridItemActionListener {

	static final String GALLERY_SCREEN = "com.ralralia.photo.app.GalleryActivity";

	private final SearchActivity activity;
	private final GridView gridView;
	private final GridAdapter adapter;

	/**
	 * The context must be the SearchActivity with its layout already set, since it is cast and
	 * searched for the result grid.
	 */
	public SearchHelper(Context ctx) {
		activity = (SearchActivity) ctx;
		gridView = (GridView) activity.findViewById(R.id.gv_search_result);
		adapter = new GridAdapter(ctx, new ArrayList<MediaItem>());
		adapter.setOnItemActionListener(this);
		gridView.setAdapter(adapter);
	}

	/**
	 * SearchHandler calls this after every SEARCH_DONE message. The chips give way to the
	 * results; an empty type shows the empty text.
	 */
	public void refresh() {
		List<com.torrorex.photo.bean.MediaItem> photos = activity.photoMap.get(activity.currentType);
		List<MediaItem> items = new ArrayList<MediaItem>();
		if (photos != null) {
			// Holding the list's lock keeps background additions out while the snapshot is copied.
			synchronized (photos) {
				items.addAll(photos);
			}
		}
		adapter.setItems(items);
		activity.tagsPanel.setVisibility(View.GONE);
		gridView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
		activity.emptyText.setText(R.string.txt_no_about_image);
		activity.emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void release() {
		adapter.setItems(new ArrayList<MediaItem>());
	}

	@Override
	public void onItemClick(int position, View parent) {
		MediaItem item = adapter.getItemAt(position);
		if (item == null) {
			return;
		}
		// The item id is appended to the external images URI; for example, id 42 gives that URI
		// ending in /42.
		Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, item.mimeType);
		// The context supplies the package, so the intent goes straight to that activity and no
		// chooser appears.
		intent.setClassName(activity, GALLERY_SCREEN);
		activity.startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(int position) {
		return false;
	}

	@Override
	public void onSelectionChanged(boolean select) {
	}
}
