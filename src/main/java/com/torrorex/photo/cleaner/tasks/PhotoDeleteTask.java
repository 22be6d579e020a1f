/*
 * Deletes selected photos and reports each attempt as message 10 and completion as message 11; the
 * deletes are limited to one group unless groupId is -1. Deleted photos are removed from the
 * passed list through its iterator, while photos whose delete fails stay and increase failed.
 * total is the caller's count and is used only in the progress payload.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.FileDeleter;

import java.util.Iterator;
import java.util.List;

public class PhotoDeleteTask extends AsyncWorker implements WorkerCallback {
    ResultHandler handler;
	Context context;
	List<PhotoItem> items;
	int total;
    long groupId;

    @Override
    public void onResult(Object o) {
        sendDone((Void) o);
    }

    @Override
    public void onProgress(Object o) {
        sendProgress((DeleteProgress) o);
    }

    public PhotoDeleteTask(ResultHandler handler, Context context, List<PhotoItem> items, int total, int groupId) {
        super();
        this.handler = handler;
		this.context = context;
		this.items = items;
		this.total = total;
        this.groupId = groupId;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Null or empty input sends only done message 11.
        if (null == items || items.isEmpty()) {
            sendDone(null);
            return;
        }
        int current = 0;
        int failed = 0;
        Iterator<PhotoItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            PhotoItem item = iterator.next();
            // The cancellation check comes after iterator.next(), so the fetched item is left
            // untouched and only done is sent.
            if (isCancelled()){
                sendDone(null);
                return;
            }
            // A groupId of -1 deletes every selected item regardless of its group
            if ((groupId !=-1 && item.groupId == groupId && item.selected) || (groupId == -1 && item.selected)) {
                current++;
                if (FileDeleter.deletePhoto(context, item)) {//Deleted
                    iterator.remove();
                } else {
                    failed++;
                }
                // Progress is sent after every attempt, whether it succeeds or not, so current
                // counts attempts and failed counts the photos kept.
                sendProgress(new DeleteProgress(current, total, failed));
            }
        }
        sendDone(null);
	}

    public void sendProgress(DeleteProgress progress){
		Message message = handler.obtainMessage(10, progress);
        handler.sendMessage(message);
    }
	public void sendDone(Void result){
		handler.sendEmptyMessage(11);
    }

    public class DeleteProgress{
		public int current, total, failed;

		public DeleteProgress(int current, int total, int failed) {
			super();
			this.current = current;
			this.total = total;
			this.failed = failed;
		}
	}
}
