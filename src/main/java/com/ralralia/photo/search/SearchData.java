package com.ralralia.photo.search;

import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.torrorex.photo.bean.LabelInfo;
import com.torrorex.photo.bean.MediaItem;
import com.torrorex.photo.bean.PhotoInfo;
import com.ralralia.photo.app.GalleryAppImpl;
import com.ralralia.photo.proxy.PrivacyPathProxy;
import com.ralralia.photo.utils.IdLoaderRegistry;
import com.ralralia.photo.utils.LoaderRegistry;
import com.ralralia.photo.utils.MediaFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchData {
	public static final int TYPE_ALL = 0;
	public static final int TYPE_NAME = 1;
	public static final int TYPE_TAG = 2;
	public static final int TYPE_LOCATION = 4;

	private static final String[] PROJECTION = {
			MediaStore.Images.Media._ID,
			MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.MIME_TYPE,
			MediaStore.Images.Media.DISPLAY_NAME,
			MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
			MediaStore.Images.Media.DATE_TAKEN,
			MediaStore.Images.Media.DATE_MODIFIED,
			MediaStore.Images.Media.WIDTH,
			MediaStore.Images.Media.HEIGHT,
			MediaStore.Images.Media.LATITUDE,
			MediaStore.Images.Media.LONGITUDE};

	/**
	 * Runs off the UI thread. Posts SEARCH_START, one SEARCH_ENTRY_DONE per photo whose name or
	 * folder, month ("yyyy.MM"), label or place contains the keyword, then SEARCH_DONE. photoMap
	 * gets this search's photos per type: all of them under TYPE_ALL, and those found by name,
	 * label or place under their types. searchList holds the photos with a place; it is read once.
	 */
	public static void searchPhotos(final String keyword, final Handler handler, final HashMap<Integer, List<MediaItem>> photoMap, final List<PhotoInfo> searchList) {
		List<MediaItem> all = newList();
		List<MediaItem> byName = newList();
		List<MediaItem> byTag = newList();
		List<MediaItem> byLocation = newList();
		photoMap.put(TYPE_ALL, all);
		photoMap.put(TYPE_NAME, byName);
		photoMap.put(TYPE_TAG, byTag);
		photoMap.put(TYPE_LOCATION, byLocation);
		handler.sendEmptyMessage(SearchHandler.SEARCH_START);
		if (keyword != null && !keyword.isEmpty()) {
			if (searchList.isEmpty()) {
				searchList.addAll(getAllPhotos());
			}
			Map<Long, String> places = new HashMap<Long, String>();
			for (PhotoInfo photo : searchList) {
				places.put(photo.id, photo.location);
			}
			LoaderRegistry.TextLoader labels = LoaderRegistry.get();
			Cursor cursor = query();
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						long id = cursor.getLong(0);
						boolean name = contains(cursor.getString(3), keyword) || contains(cursor.getString(5), keyword);
						boolean date = DateFormatter.formatDate(new Date(dateOf(cursor)), DateFormatter.EMPTY_TEXT)
								.startsWith(keyword);
						boolean tag = false;
						String[] texts = labels == null ? null : labels.loadLabelTexts((int) id);
						if (texts != null) {
							for (String text : texts) {
								tag |= contains(text, keyword);
							}
						}
						boolean place = contains(places.get(id), keyword);
						if (name || date || tag || place) {
							MediaItem item = toItem(cursor);
							all.add(item);
							if (name) {
								byName.add(item);
							}
							if (tag) {
								byTag.add(item);
							}
							if (place) {
								byLocation.add(item);
							}
							handler.obtainMessage(SearchHandler.SEARCH_ENTRY_DONE, item).sendToTarget();
						}
					}
				} finally {
					cursor.close();
				}
			}
		}
		handler.sendEmptyMessage(SearchHandler.SEARCH_DONE);
	}

	/**
	 * The photos with a place, newest first, each with the place's name: the place label that the
	 * update service imported, or else the geocoder's name for it. Never null.
	 */
	public static List<PhotoInfo> getAllPhotos() {
	    List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
	    List<float[]> coordinates = new ArrayList<float[]>();
	    Cursor cursor = query();
	    if (cursor == null) {
	        return photos;
	    }
	    try {
	        while (cursor.moveToNext()) {
	            float latitude = cursor.getFloat(10);
	            float longitude = cursor.getFloat(11);
	            if (MediaFilter.isValidLocation(longitude, latitude)) {
	                photos.add(new PhotoInfo(cursor.getLong(0), cursor.getString(1), MediaItem.TYPE_IMAGE,
	                        cursor.getInt(8), cursor.getInt(9)));
	                coordinates.add(new float[]{latitude, longitude});
	            }
	        }
	    } finally {
	        cursor.close();
	    }
	    int[] ids = new int[photos.size()];
	    for (int i = 0; i < ids.length; i++) {
	        ids[i] = (int) photos.get(i).id;
	    }
	    IdLoaderRegistry.IdTextLoader loader = IdLoaderRegistry.get();
	    String[] labels = loader == null ? new String[ids.length] : loader.loadLabelTextsByIds(ids);
	    PrivacyPathProxy proxy = new PrivacyPathProxy(GalleryAppImpl.context);
	    for (int i = 0; i < ids.length; i++) {
	        float[] place = coordinates.get(i);
	        photos.get(i).location = labels[i] != null ? labels[i] : proxy.resolvePath(place[1], place[0], null);
	    }
	    return photos;
	}

	/**
	 * Builds a new one-item list on each call, so the caller owns it and may change it.
	 */
	public static List<PhotoInfo> getTestPhotos() {
		List<PhotoInfo> testPhotosList = new ArrayList<PhotoInfo>();
		PhotoInfo p1 = new PhotoInfo(0L, "test", 0, 0, 0);
		testPhotosList.add(p1);
		return testPhotosList;
	}

	/** The user's labels on the photos, each name once, in the order of the photos. */
	static List<LabelInfo> getAllTags() {
		List<LabelInfo> tags = new ArrayList<LabelInfo>();
		List<String> names = new ArrayList<String>();
		LoaderRegistry.TextLoader loader = LoaderRegistry.get();
		Cursor cursor = loader == null ? null : query();
		if (cursor == null) {
			return tags;
		}
		try {
			while (cursor.moveToNext()) {
				String[] texts = loader.loadLabelTexts(cursor.getInt(0));
				if (texts != null) {
					for (String text : texts) {
						if (text != null && !text.isEmpty() && !names.contains(text)) {
							names.add(text);
							tags.add(new LabelInfo(text));
						}
					}
				}
			}
		} finally {
			cursor.close();
		}
		return tags;
	}

	/** The media store's photos, newest first; null when the store can't be read. */
	static Cursor query() {
		return GalleryAppImpl.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				PROJECTION, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
	}

	/** The photo at the cursor's row. */
	static MediaItem toItem(Cursor cursor) {
		MediaItem item = new MediaItem(cursor.getInt(0), cursor.getString(2), cursor.getString(1),
				MediaItem.TYPE_IMAGE);
		item.bucketId = cursor.getString(4);
		return item;
	}

	/** When the photo at the cursor's row was taken, else when its file was last changed (ms). */
	static long dateOf(Cursor cursor) {
		long taken = cursor.getLong(6);
		return taken > 0 ? taken : cursor.getLong(7) * 1000;
	}

	static List<MediaItem> newList() {
		return Collections.synchronizedList(new ArrayList<MediaItem>());
	}

	private static boolean contains(String text, String keyword) {
		return text != null && text.toLowerCase(Locale.ROOT).contains(keyword);
	}
}
