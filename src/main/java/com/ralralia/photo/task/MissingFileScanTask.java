/*
 * Gathers MediaRecords from MediaStoreUtils.listBucketItems for each folder key, then walks them
 * and counts records whose file exists on disk but for which PhotoRepository.findRecord returns
 * null; that count is the failures value of the final (percent, failures) update.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.ralralia.photo.media.MediaStoreUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 只是找出存在隐私文件夹,但不在隐私记录表里的文件
 */
public class MissingFileScanTask extends BaseTask {

	private List<FileItem> privacyFolders;
	private List<MediaRecord> results;
	private Context context;

	public MissingFileScanTask(Context context, String taskName,
			List<FileItem> privacyFolders) {
		super(taskName);
		this.privacyFolders = privacyFolders;
		results = new ArrayList<MediaRecord>();
		this.context = context;
	}

	@Override
	protected void process() {
		for (FileItem tmp : privacyFolders) {
			List<MediaRecord> tmps = MediaStoreUtils.listBucketItems(context,
					tmp.key);
			if (tmps != null && !tmps.isEmpty()) {
				results.addAll(tmps);
			}
		}
		// No records at all means no progress is published.
		if (results == null || results.isEmpty()) {
			return;
		}
		int count = results.size();
		int i = 0;
		int failed = 0;
		// The walk runs from last to first but visits each record once, so i still climbs from 1
		// to count.
		for (int j = count - 1; j >= 0; j--) {
			MediaRecord record = results.get(j);
			if (isCancelled()) {
				return;
			}
			++i;
			// Records with no file on disk are not counted but still advance the progress.
			if (new File(record.path).exists()) {
				MediaRecord recordInPrivacy = PhotoRepository.findRecord(context, record);
				if (recordInPrivacy == null) {
					++failed;
				}
			}
			if (i == count) {
				publishProgress(i * 100 / count, failed);
			} else {
				publishProgress(i * 100 / count, 0);
			}
		}
	}

}
