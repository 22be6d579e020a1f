package com.ralralia.photo.app;

/**
 * An entry of the action bar's drop-down menu.
 */
public class ActionItem {
    public final int actionId;
    public final String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }
}
