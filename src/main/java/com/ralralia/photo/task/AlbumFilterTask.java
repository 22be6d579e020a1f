/*
 * Background task that calls MediaStoreUtils.copyMediaFile with albumName for each item, removes
 * each item that succeeds from the caller's list and publishes (percent, failures) after every
 * item, so a run that ends normally leaves only the failed items in that list.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.media.MediaStoreUtils;

import java.util.Iterator;
import java.util.List;

public class AlbumFilterTask extends BaseTask {

	private List<MediaItem> items;
	private String albumName;
	private int count;
	private Context context;

	public AlbumFilterTask(Context context,String taskName, List<MediaItem> items,
			String albumName) {
		super(taskName);
		this.items = items;
		this.albumName = albumName;
		this.context = context;
	}

	@Override
	protected void process() {
		// A null or empty album name ends the task with no progress published; the listener still
		// gets onFinish.
		if (albumName == null || albumName.isEmpty()) {
			return;
		}
		count = items.size();
		int i = 0;
		int failed = 0;
		if (count > 0 && !isCancelled()) {
            for (Iterator<MediaItem> it = items.iterator(); it.hasNext();) {
                MediaItem item = it.next();
                // Cancelling mid-loop returns before the last update, so the failure total is
                // never published.
                if (isCancelled()) {
                    return;
                }
                boolean ret = MediaStoreUtils.copyMediaFile(context,item, albumName);
                if (ret) {
                    it.remove();
                } else {
                    failed++;
                }
                ++i;
                // Only the last update carries the failure total; e.g. 4 items publish 25, 50, 75
                // with 0 and then 100 with the count of failures.
                if (i == count) {
                    publishProgress(i * 100 / count, failed);
                } else {
                    publishProgress(i * 100 / count, 0);
                }
            }
        }
	}

}
