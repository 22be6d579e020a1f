package com.ralralia.photo.detail;

import android.content.Intent;

import com.ralralia.photo.app.AbstractGalleryActivity;

/**
 * The photo page's part of the action bar: the view and share intents of the shown photo, and the
 * bar's height, which the page's layer leaves free.
 */
class PhotoActionProvider {

    private final AbstractGalleryActivity activity;
    Intent viewIntent;
    Intent shareIntent;

    PhotoActionProvider(AbstractGalleryActivity activity) {
        this.activity = activity;
    }

    void setIntents(Intent viewIntent, Intent shareIntent, PhotoPage page) {
        this.viewIntent = viewIntent;
        this.shareIntent = shareIntent;
    }

    int getBarHeight() {
        return activity.getSupportActionBar().isShowing() ? activity.getSupportActionBar().getHeight() : 0;
    }
}
