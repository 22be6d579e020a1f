package com.ralralia.photo.common.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs jobs on background threads and tells their listeners when they are done.
 */
public class ThreadPool {

    private final ThreadPoolExecutor executor;

    /**
     * Runs up to maxSize jobs at once; idle threads end after 10 s, down to none, so coreSize
     * threads are kept only while jobs keep coming.
     */
    public ThreadPool(int coreSize, int maxSize) {
        int threads = Math.max(Math.max(coreSize, maxSize), 1);
        executor = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public <T> TaskFuture<T> submit(Job<T> job, FutureListener<T> listener) {
        TaskFuture<T> future = new TaskFuture<T>(job, listener);
        executor.execute(future);
        return future;
    }
}
