/*
 * Gives callers app-wide services through one interface: the data, selection and media-set
 * managers, a shared thread pool, and the Android context, content resolver, main looper and
 * resources.
 */
package com.ralralia.photo.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;

import com.ralralia.photo.common.task.ThreadPool;
import com.ralralia.photo.data.DataManager;
import com.ralralia.photo.data.MediaSetManager;
import com.ralralia.photo.data.SelectionManager;

public interface AppBridge {
    public DataManager getDataManager();

    public SelectionManager getSelectionManager();

    public MediaSetManager getMediaSetManager();

    public ThreadPool getThreadPool();

    public Context getContext();

    public ContentResolver getContentResolver();

    public Looper getMainLooper();

    public Resources getResources();
}
