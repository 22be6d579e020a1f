package com.ralralia.photo.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The root that hosts the gallery's pages. The pages are plain Android views drawn through
 * android.graphics.Canvas; the render lock keeps loaders and handlers from changing a page while
 * another thread does.
 */
public class GLRoot extends FrameLayout implements UiRoot {

    private final ReentrantLock renderLock = new ReentrantLock();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GLRoot(Context context) {
        super(context);
    }

    public GLRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lockRenderThread() {
        renderLock.lock();
    }

    public void unlockRenderThread() {
        renderLock.unlock();
    }

    @Override
    public void lock() {
        lockRenderThread();
    }

    @Override
    public void unlock() {
        unlockRenderThread();
    }

    /** The lock of this root, for page state. */
    public UiRoot getLock() {
        return this;
    }

    /** A handler on the main thread, also before the root is attached to a window. */
    @Override
    public Handler getHandler() {
        return handler;
    }
}
