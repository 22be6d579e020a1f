package com.torrorex.photo.cleaner.async.worker;

/**
 * Runs doWork on a thread of its own. A task is started once with execute and can be asked to
 * stop with cancel; doWork polls isCancelled and ends early.
 */
public abstract class AsyncWorker implements Runnable {
    private final int priority;
    private volatile boolean cancelled = false;
    private Thread thread;

    public AsyncWorker() {
        this(Thread.NORM_PRIORITY);
    }

    /**
     * @param priority the worker thread's priority, Thread.MIN_PRIORITY to Thread.MAX_PRIORITY
     */
    public AsyncWorker(int priority) {
        this.priority = priority;
    }

    protected abstract void doWork();

    public boolean isCancelled() {
        return cancelled;
    }

    public synchronized void execute() {
        if (thread != null) {
            return;
        }
        thread = new Thread(this, getClass().getSimpleName());
        thread.setPriority(priority);
        thread.start();
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        doWork();
    }
}
