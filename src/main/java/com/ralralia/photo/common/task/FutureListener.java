package com.ralralia.photo.common.task;

/**
 * Told on the pool's thread when a job has finished, failed or been cancelled.
 */
public interface FutureListener<T> {

    void onFutureDone(TaskFuture<T> future);
}
