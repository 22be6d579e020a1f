/*
 * Applies background search results to the search screen on the UI thread. A search posts
 * SEARCH_START, then one SEARCH_ENTRY_DONE per found photo, then SEARCH_DONE. The handler refills
 * the activity's searchResults, keeps the count for the current type up to date, and at the end
 * may switch type before refreshing the grid through SearchHelper. LOCATION_TASK_DONE and
 * TAG_TASK_DONE build the chip rows, and each posts a scroll message that sizes its row's scroll
 * view to two lines.
 */
package com.ralralia.photo.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.torrorex.photo.bean.MediaItem;
import com.ralralia.myphoto.R;

import java.util.ArrayList;
import java.util.List;

class SearchHandler extends Handler {
	SearchActivity activity;

	SearchHandler(SearchActivity activity) {
		this.activity = activity;
	}

	public static final int SEARCH_START = 11;
	public static final int SEARCH_ENTRY_DONE = 12;
	public static final int SEARCH_DONE = 13;
	public static final int LOCATION_TASK_DONE = 21;
	public static final int LOCATION_SCROLL_DONE = 23;
	public static final int TAG_TASK_DONE = 24;
	public static final int TAG_SCROLL_DONE = 25;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case SearchHandler.SEARCH_START: {
			activity.searchResults.clear();
			activity.emptyText.setVisibility(View.GONE);
			activity.resultCountText.setVisibility(View.VISIBLE);
		}
			break;
		case SearchHandler.SEARCH_ENTRY_DONE: {
			MediaItem photo = (MediaItem)msg.obj;
			activity.searchResults.add(photo);
			// The count is the size of photoMap's list for the current type, not of searchResults.
			// Example: while the name type is current, a photo found only by label joins
			// searchResults but leaves the count unchanged.
			List<MediaItem> list = activity.photoMap.get(activity.currentType);
			if (list != null) {
				String info = activity.getString(
						R.string.search_result_num, list.size());
				activity.resultCountText.setText(info);
			}
		}
			break;
		case SearchHandler.SEARCH_DONE: {
			if (activity.searchResults.isEmpty()) {
				activity.resultCountText.setText("");
				activity.resultCountText.setVisibility(View.GONE);
				activity.emptyText.setText(R.string.txt_no_about_image);
				activity.emptyText.setVisibility(View.VISIBLE);
			}
			// the current type has no results: switch to the first type that has some
			if (activity.photoMap != null
					&& activity.photoMap.get(activity.currentType) != null
					&& activity.photoMap.get(activity.currentType).size() == 0) {
				// Types are tried in the order TAG, ALL, NAME. LOCATION is never picked here, and
				// if none has results the current type stays.
				if (activity.photoMap.get(SearchData.TYPE_TAG) != null
						&& activity.photoMap.get(SearchData.TYPE_TAG).size() > 0) {
					activity.switchType(SearchData.TYPE_TAG);
				} else if (activity.photoMap.get(SearchData.TYPE_ALL) != null
						&& activity.photoMap.get(SearchData.TYPE_ALL).size() > 0) {
					activity.switchType(SearchData.TYPE_ALL);
				} else if (activity.photoMap.get(SearchData.TYPE_NAME) != null
						&& activity.photoMap.get(SearchData.TYPE_NAME).size() > 0) {
					activity.switchType(SearchData.TYPE_NAME);
				}
			}
			// refresh reads activity.currentType, so it runs after any switch above.
			activity.searchHelper.refresh();
		}
			break;
		case LOCATION_TASK_DONE:
			// Keeps the first photo of each distinct place name, in allPhotos order, in
			// uniqueLocations; for example, places A, B, A keep the first A photo and the B photo.
			List<String> adTemps = new ArrayList<String>();
			for (int i = 0; i < activity.allPhotos.size(); i++) {
				if (!adTemps.contains(activity.allPhotos.get(i).location)) {
					adTemps.add(activity.allPhotos.get(i).location);
					activity.uniqueLocations.add(activity.allPhotos.get(i));
				}
			}
			
			if (activity.uniqueLocations != null
					&& activity.uniqueLocations.size() > 0) {
				for (int i = 0; i < activity.uniqueLocations.size(); i++) {
					activity.locationContainer.addView(activity
							.createLocationView(i));
				}
			}
			// Sizing runs as a separate message, after this one has added all the views.
			activity.handler.sendEmptyMessage(LOCATION_SCROLL_DONE);
			break;
		case LOCATION_SCROLL_DONE:
			// The views were added just now, before any layout pass: measure them first.
			activity.measureToWidth(activity.locationContainer);
			int locationRealHeight = activity.locationContainer.getlineCount();
			// Example: 3 lines measuring 300 px give 300 * 2 / 3 = 200 px, the height of two equal
			// lines.
			int locationOneItemHeight = activity.locationContainer
					.getMeasuredHeight() * 2 / locationRealHeight;
			// 两行形状是通过计算其他两个的宽高得到的。如果有第三行，就让第一行和第二行靠边下方出现一个箭头
			if (locationRealHeight > 2) {
				activity.locationMore.setVisibility(View.VISIBLE);
			} else {
				activity.locationMore.setVisibility(View.GONE);
			}
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.locationScroll
					.getLayoutParams();
			params.height = locationOneItemHeight;
			activity.locationScroll.setLayoutParams(params);
			break;
		// generate tag view
		case TAG_TASK_DONE:
			// Clearing first lets a repeated message replace the chips rather than add a second
			// set; with no tag items the old chips stay.
			if (activity.tagItems != null && activity.tagItems.size() > 0) {
				activity.tagContainer.removeAllViews();
				for (int i = 0; i < activity.tagItems.size(); i++) {
					activity.tagContainer.addView(activity.createTagView(i,
							activity.tagItems.get(i).getTagName()));
				}
			}
			activity.handler.sendEmptyMessage(TAG_SCROLL_DONE);
			break;
		case TAG_SCROLL_DONE:
			activity.measureToWidth(activity.tagContainer);
			int tagRealHeight = activity.tagContainer.getlineCount();
			// Same two-line sizing as the location row, without the more indicator.
			int tagOneItemHeight = activity.tagContainer.getMeasuredHeight() * 2
					/ tagRealHeight;
			RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) activity.tagScroll
					.getLayoutParams();
			tagParams.height = tagOneItemHeight;
			activity.tagScroll.setLayoutParams(tagParams);
			break;
		}
	}
}
