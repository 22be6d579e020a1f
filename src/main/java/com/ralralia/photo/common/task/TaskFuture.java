package com.ralralia.photo.common.task;

import java.util.concurrent.FutureTask;

/**
 * A submitted job. get() gives its result, or null when it failed or was cancelled.
 */
public class TaskFuture<T> extends FutureTask<T> {

    private final FutureListener<T> listener;

    TaskFuture(final Job<T> job, FutureListener<T> listener) {
        super(job::run);
        this.listener = listener;
    }

    @Override
    protected void done() {
        if (listener != null) {
            listener.onFutureDone(this);
        }
    }

    @Override
    public T get() {
        if (isCancelled()) {
            return null;
        }
        try {
            return super.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
