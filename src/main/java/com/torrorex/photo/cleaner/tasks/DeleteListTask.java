/*
 * Removes a list of photos through PhotoRepository.removeItems and then sends empty message 9 on
 * the handler. If the Activity context is already finishing, nothing is removed and no message is
 * sent.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.PhotoRepository;

import java.util.List;

public class DeleteListTask extends AsyncWorker {
    ResultHandler handler;
	Context context;
	List<PhotoItem> items;

    public DeleteListTask(ResultHandler handler, Context context, List<PhotoItem> items) {
        super();
        this.handler = handler;
		this.context = context;
		this.items = items;
	}

	@Override
	protected void doWork(){
		if (((Activity) context).isFinishing()) {
			return;
		}
		PhotoRepository.removeItems(items);
        handler.sendEmptyMessage(9);
	}
}
