package com.torrorex.photo.cleaner.async.worker;

/**
 * Receives a worker's progress and its result.
 */
public interface WorkerCallback {
    void onResult(Object result);

    void onProgress(Object progress);
}
