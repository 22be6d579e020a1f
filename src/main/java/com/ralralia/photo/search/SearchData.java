package com.ralralia.photo.search;

import android.os.Handler;

import com.torrorex.photo.bean.MediaItem;
import com.torrorex.photo.bean.PhotoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchData {
	public static final int TYPE_ALL = 0;
	public static final int TYPE_NAME = 1;
	public static final int TYPE_TAG = 2;
	public static final int TYPE_LOCATION = 4;

	public static void searchPhotos(final String keyword, final Handler handler, final HashMap<Integer, List<MediaItem>> photoMap, final List<PhotoInfo> searchList) {
	}

	/**
	 * Callers must accept null; LocationTagTask treats null as no photos.
	 */
	public static List<PhotoInfo> getAllPhotos() {
	    return null;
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
}
