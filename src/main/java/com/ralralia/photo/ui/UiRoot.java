package com.ralralia.photo.ui;

/**
 * A root whose lock guards page state: UI handlers and loaders change a page only while holding it.
 */
public interface UiRoot {

    void lock();

    void unlock();
}
