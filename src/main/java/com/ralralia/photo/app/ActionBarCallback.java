package com.ralralia.photo.app;

/**
 * Told about navigation in the action bar when no item handler is set.
 */
public interface ActionBarCallback {
}
