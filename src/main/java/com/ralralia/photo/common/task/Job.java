package com.ralralia.photo.common.task;

/**
 * Work that a ThreadPool runs in the background and that yields a result.
 */
public interface Job<T> {

    T run();
}
