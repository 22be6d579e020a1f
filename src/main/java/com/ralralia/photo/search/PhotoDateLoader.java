package com.ralralia.photo.search;

import android.database.Cursor;
import android.os.Handler;

import com.torrorex.photo.bean.MediaItem;
import com.torrorex.photo.bean.PhotoInfo;
import com.ralralia.photo.utils.LoaderRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoDateLoader {
	
	/**
	 * Runs off the UI thread. Lists the photos of one type without a keyword, newest first: all of
	 * them for TYPE_ALL and TYPE_NAME, those with a label for TYPE_TAG and those with a place for
	 * TYPE_LOCATION. Posts the same messages as a search, and the list goes into map under type.
	 */
	public static void loadPhotosOfType(final int type, 
			final Handler handler, 
			final HashMap<Integer, List<MediaItem>> map) {
		List<MediaItem> photos = SearchData.newList();
		map.put(type, photos);
		handler.sendEmptyMessage(SearchHandler.SEARCH_START);
		Set<Long> located = new HashSet<Long>();
		if (type == SearchData.TYPE_LOCATION) {
			for (PhotoInfo photo : SearchData.getAllPhotos()) {
				located.add(photo.id);
			}
		}
		LoaderRegistry.TextLoader labels = LoaderRegistry.get();
		Cursor cursor = SearchData.query();
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					boolean take;
					if (type == SearchData.TYPE_TAG) {
						String[] texts = labels == null ? null : labels.loadLabelTexts(cursor.getInt(0));
						take = texts != null && texts.length > 0;
					} else if (type == SearchData.TYPE_LOCATION) {
						take = located.contains(cursor.getLong(0));
					} else {
						take = true;
					}
					if (take) {
						MediaItem item = SearchData.toItem(cursor);
						photos.add(item);
						handler.obtainMessage(SearchHandler.SEARCH_ENTRY_DONE, item).sendToTarget();
					}
				}
			} finally {
				cursor.close();
			}
		}
		handler.sendEmptyMessage(SearchHandler.SEARCH_DONE);
	}

	/**
	 * DateHeaderTask treats a null return the same as an empty list. The dates (ms) the photos
	 * were taken, newest first.
	 */
	public static List<Long> getPhotoDates() {
		List<Long> dates = new ArrayList<Long>();
		Cursor cursor = SearchData.query();
		if (cursor == null) {
			return dates;
		}
		try {
			while (cursor.moveToNext()) {
				dates.add(SearchData.dateOf(cursor));
			}
		} finally {
			cursor.close();
		}
		return dates;
	}
}
