/*
 * Calls MediaStoreUtils.moveMediaFileTo for one item into albumName and reports it as a one-step
 * progress run.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.media.MediaStoreUtils;

public class SingleItemTask extends BaseTask {

	private MediaItem item;
	private String albumName;
	private int progressMax;
	Context context;

	public SingleItemTask(Context context,String taskName, MediaItem item, String albumName) {
		super(taskName);
		this.item = item;
		this.albumName = albumName;
		this.context = context;
	}

	@Override
	protected void process() {
		if (albumName == null || albumName.isEmpty()) {
			return;
		}
		// With progressMax fixed at 1, i reaches 1 after the call, so the update is always (100,
		// failed) where failed is 0 or 1.
		progressMax = 1;
		int i = 0;
		int failed = 0;
		if (progressMax > 0 && !isCancelled()) {
			boolean ret = MediaStoreUtils.moveMediaFileTo(context,item, albumName);
			if (!ret) {
				failed++;
			}
			++i;
			if (i == progressMax) {
				publishProgress(i * 100 / progressMax, failed);
			} else {
				publishProgress(i * 100 / progressMax, 0);
			}
		}
	}

}
