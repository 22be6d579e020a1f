/*
 * Calls MediaStoreUtils.moveMediaFile into albumName for each item; each success is removed from
 * the caller's list, each failure is counted, and (percent, failures) progress is published after
 * every item.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.media.MediaStoreUtils;

import java.util.Iterator;
import java.util.List;

public class AlbumRestoreTask extends BaseTask {

	private List<MediaItem> items;
	private String albumName;
	private int count;
	private Context context;
	public AlbumRestoreTask(Context context,String taskName, List<MediaItem> items,
			String albumName) {
		super(taskName);
		this.items = items;
		this.albumName = albumName;
		this.context = context;
	}

	@Override
	protected void process() {
		// A null or empty album name means no work and no progress.
		if (albumName == null || albumName.isEmpty()) {
			return;
		}
		count = items.size();
		int i = 0;
		int failed = 0;
		if (count > 0 && !isCancelled()) {
			for (Iterator<MediaItem> it = items.iterator(); it.hasNext();) {
				MediaItem item = it.next();
				if (isCancelled()) {
					return;
				}
				boolean ret = MediaStoreUtils.moveMediaFile(context, item, albumName);
				if (ret) {
					it.remove();
				} else {
					failed++;
				}
				++i;
				// Integer percent, e.g. 3 items give 33, 66, 100; the failure total rides only on
				// the 100 update.
				if (i == count) {
					publishProgress(i * 100 / count, failed);
				} else {
					publishProgress(i * 100 / count, 0);
				}
			}
		}
	}
}
