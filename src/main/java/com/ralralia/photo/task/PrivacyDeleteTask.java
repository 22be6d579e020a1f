/*
 * Builds a MediaRecord from each item's id, path and MIME type, passes it to
 * FileConstants.deleteRecord, removes the item from the caller's list when that returns true, and
 * publishes (percent, failures) after each item, with the failure total only on the last.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.ralralia.photo.data.MediaItem;

import java.util.Iterator;
import java.util.List;

public class PrivacyDeleteTask extends BaseTask {

	private List<MediaItem> items;
	private int count;

	private Context context;
	public PrivacyDeleteTask(Context context,String taskName, List<MediaItem> items) {
		super(taskName);
		this.items = items;
		this.context = context;
	}

	@Override
	protected void process() {
		count = items.size();
		int i = 0;
		int failed = 0;
		// With an empty list nothing is published and the listener goes straight to onFinish.
		if (count > 0 && !isCancelled()) {
			for (Iterator<MediaItem> it = items.iterator(); it.hasNext();) {
				MediaItem item = it.next();
				if (isCancelled()) {
					return;
				}
				MediaRecord record = new MediaRecord();
				record.recordId = item.id;
				record.path = item.path;
				record.title = item.getMimeType();
				// A MIME type containing "video" marks a video; a null or any other type is
				// treated as a photo.
				if (item.getMimeType() != null && item.getMimeType().contains("video")) {
                    record.type = MediaRecord.TYPE_VIDEO;
                } else {
                    record.type = MediaRecord.TYPE_PHOTO;
                }
				boolean ret = FileConstants.deleteRecord(context,record);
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
