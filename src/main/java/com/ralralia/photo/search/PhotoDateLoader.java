package com.ralralia.photo.search;

import android.os.Handler;

import com.torrorex.photo.bean.MediaItem;

import java.util.HashMap;
import java.util.List;

public class PhotoDateLoader {
	
	public static void loadPhotosOfType(final int type, 
			final Handler handler, 
			final HashMap<Integer, List<MediaItem>> map) {
	}

	/**
	 * DateHeaderTask treats a null return the same as an empty list.
	 */
	public static List<Long> getPhotoDates() {
		return null;
	}
}
