/*
 * Task whose process does nothing, so a listener sees onStart then onFinish with no progress
 * updates.
 */
package com.ralralia.photo.task;

import com.ralralia.photo.data.MediaItem;

import java.util.List;

public class NoopTask extends BaseTask {

	List<MediaItem> items;
	int count;

	public NoopTask(String taskName, List<MediaItem> items) {
		super(taskName);
		this.items = items;
	}

	@Override
	protected void process() {
	}
}
