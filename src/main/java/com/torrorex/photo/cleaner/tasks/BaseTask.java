/*
 * Common base that holds an optional Context and the ResultHandler that subclasses report to;
 * neither is checked for null.
 */
package com.torrorex.photo.cleaner.tasks;

import android.content.Context;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.handler.ResultHandler;

public abstract class BaseTask extends AsyncWorker {
    Context context;
    ResultHandler handler;

    /**
     * Leaves context null, so a subclass built this way must not use context.
     */
    public BaseTask(ResultHandler handler) {
        this(null, handler);
    }

    public BaseTask(Context context, ResultHandler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }
}
