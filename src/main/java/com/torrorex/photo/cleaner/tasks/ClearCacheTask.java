/*
 * Runs CacheCleaner.clean as a worker task for an Activity context; it does nothing once that
 * Activity is finishing and sends no result message.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.util.CacheCleaner;

public class ClearCacheTask extends AsyncWorker {

    Context context;

    public ClearCacheTask(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        CacheCleaner.clean(context);
    }
}
