/*
 * Passes each item to MediaStoreUtils.addToPrivacy in turn, removes it from the caller's list when
 * that returns true, and publishes (percent, failures) after every item, with the failure total
 * only on the final one.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.media.MediaStoreUtils;

import java.util.Iterator;
import java.util.List;

public class DeleteItemsTask extends BaseTask {

	private List<MediaItem> items;
	private int count;
	private Context context;
	public DeleteItemsTask(Context context,String taskName, List<MediaItem> items) {
		super(taskName);
		this.items = items;
		this.context = context;
	}

	@Override
	protected void process() {
		count = items.size();
		int i = 0;
		int failed = 0;
		// An empty list publishes nothing; a cancel between items stops without the final update.
		if (count > 0 && !isCancelled()) {
			for (Iterator<MediaItem> it = items.iterator(); it.hasNext();) {
				MediaItem item = it.next();
				if (isCancelled()) {
					return;
				}
				boolean ret = MediaStoreUtils.addToPrivacy(context, item);
				if (ret) {
					it.remove();
				} else {
					failed++;
				}
				++i;
				if (i == count) {
					publishProgress(i * 100 / count, failed);
				} else {
					publishProgress(i * 100 / count, 0);
				}
			}
		}
	}

}
