package com.ralralia.photo.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ralralia.photo.common.task.FutureListener;
import com.ralralia.photo.common.task.TaskFuture;

/**
 * Loads one bitmap in the background; onLoadComplete runs on the main thread with the result.
 */
public abstract class AsyncBitmapLoader implements FutureListener<Bitmap> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskFuture<Bitmap> task;
    private Bitmap bitmap;

    public synchronized void startLoad() {
        if (task == null && bitmap == null) {
            task = submitBitmapTask(this);
        }
    }

    public synchronized void cancelLoad() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onFutureDone(final TaskFuture<Bitmap> future) {
        synchronized (this) {
            if (future != task) {
                return;
            }
            task = null;
            bitmap = future.get();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onLoadComplete(getBitmap());
            }
        });
    }

    protected abstract TaskFuture<Bitmap> submitBitmapTask(FutureListener<Bitmap> listener);

    protected abstract void onLoadComplete(Bitmap bitmap);
}
