package com.ralralia.photo.task;

import android.content.Context;

import com.ralralia.photo.data.MediaItem;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.PrefUtils;

import java.util.List;

/**
 * Moves photos into the vault's hidden store, as the vault itself hides them. Progress reports the
 * percent done and, with the last item, how many failed.
 */
public class HideFileTask extends BaseTask {
	private final Context context;
	private final List<MediaItem> items;

	public HideFileTask(Context context, String taskName, List<MediaItem> items) {
		super(taskName);
		this.context = context;
		this.items = items;
	}

	@Override
	protected void process() {
		int count = items.size();
		int failed = 0;
		for (int i = 0; i < count && !isCancelled(); i++) {
			MediaItem item = items.get(i);
			MediaRecord record = new MediaRecord();
			record.recordId = item.id;
			record.path = item.path;
			record.title = item.getMimeType();
			record.type = item.getMimeType() != null && item.getMimeType().contains("video") ? MediaRecord.TYPE_VIDEO
					: MediaRecord.TYPE_PHOTO;
			boolean hidden = FileConstants.hide(context, record, PrefUtils.getPrivacyPhotoDir(context))
					&& PhotoRepository.addRecord(PhotoRepository.KIND_HIDDEN, record) != null;
			if (!hidden) {
				failed++;
			}
			publishProgress((i + 1) * 100 / count, i + 1 == count ? failed : 0);
		}
	}
}
