package com.ralralia.photo.app;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.ralralia.myphoto.R;
import com.ralralia.photo.common.task.ThreadPool;
import com.ralralia.photo.data.DataManager;
import com.ralralia.photo.data.MediaSetManager;
import com.ralralia.photo.data.SelectionManager;
import com.ralralia.photo.ui.GLRoot;

/**
 * A gallery screen: an action bar over the root that hosts its pages, and the data, selection and
 * thread pool that the pages share.
 */
public abstract class AbstractGalleryActivity extends SherlockActivity implements AppBridge {

    private GLRoot glRoot;
    private DataManager dataManager;
    private final SelectionManager selectionManager = new SelectionManager();
    private final MediaSetManager mediaSetManager = new MediaSetManager();
    private final ThreadPool threadPool = new ThreadPool(1, 2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(this, getString(R.string.set_label_local_albums));
    }

    /** Sets the content view and finds its root, which must have the id gl_root_view. */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        glRoot = (GLRoot) findViewById(R.id.gl_root_view);
    }

    public GLRoot getGLRoot() {
        return glRoot;
    }

    @Override
    public DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    @Override
    public MediaSetManager getMediaSetManager() {
        return mediaSetManager;
    }

    @Override
    public ThreadPool getThreadPool() {
        return threadPool;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
