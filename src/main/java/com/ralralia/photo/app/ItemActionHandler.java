package com.ralralia.photo.app;

/**
 * Runs an item picked in the action bar's drop-down menu, by its action id.
 */
public interface ItemActionHandler {

    void onItemAction(int actionId);
}
