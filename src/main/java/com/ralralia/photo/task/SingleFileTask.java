/*
 * Moves one album via MediaStoreUtils.moveAlbum to path and publishes a single update of 100
 * percent with 0 failures on success or 1 on failure.
 */
package com.ralralia.photo.task;

import android.content.Context;

import com.torrorex.photo.privacylib.model.FileItem;
import com.ralralia.photo.media.MediaStoreUtils;

public class SingleFileTask extends BaseTask {

	private FileItem file;
	private String path = null;
	private Context context;

	private int progressMax = 1;

	public SingleFileTask(Context context,String taskName, FileItem file, String path) {
		super(taskName);
		this.file = file;
		this.path = path;
		this.context = context;
	}

	@Override
	protected void process() {
		// A null file ends the task with no update.
		if (file == null) {
			return;
		}
		boolean ret = false;
		ret = MediaStoreUtils.moveAlbum(context,file, path);
		
		if (ret) {
			publishProgress(100, 0);
		} else {
			publishProgress(100, 1);
		}
	}
}
