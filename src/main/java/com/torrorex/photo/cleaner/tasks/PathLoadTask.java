/*
 * Loads photo paths from PhotoRepository.loadPaths and posts the list as message 1 on the handler.
 * Through WorkerCallback, onResult forwards a list to the same sender, while onProgress goes to an
 * empty onFinished, so progress has no effect. Nothing is loaded or sent when the Activity context
 * is finishing.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.util.PhotoRepository;

import java.util.List;

public class PathLoadTask extends AsyncWorker implements WorkerCallback {
    ResultHandler handler;
	Context context;

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object o) {
        sendPaths((List<String>) o);
    }

    @Override
    public void onProgress(Object o) {
        onFinished((Void) o);
    }

    public PathLoadTask(ResultHandler handler, Context context) {
        super();
        this.handler = handler;
		this.context = context;
	}

	@Override
	protected void doWork(){
		if (((Activity) context).isFinishing()) {
			return;
		}
		List<String> paths;
		paths = PhotoRepository.loadPaths(context);
		sendPaths(paths);
	}

    public void onFinished(Void aVoid) {

    }

    public void sendPaths(List<String> paths){
		Message message = handler.obtainMessage(1, paths);
        handler.sendMessage(message);
    }
}
