package com.ralralia.photo.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralralia.photo.glrenderer.GLCanvas;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The root that hosts the gallery's pages: Android views, and a content pane of GL components
 * drawn through android.graphics.Canvas below them. The render lock keeps loaders and handlers
 * from changing a page while another thread does.
 */
public class GLRoot extends FrameLayout implements UiRoot {

    private final ReentrantLock renderLock = new ReentrantLock();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLView contentPane;

    public GLRoot(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public GLRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Shows the pane's components, or none for null. */
    public void setContentPane(GLView pane) {
        contentPane = pane;
        if (pane != null) {
            pane.attach(this);
            pane.layout(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentPane != null) {
            contentPane.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contentPane != null) {
            lockRenderThread();
            try {
                contentPane.render(new GLCanvas(canvas));
            } finally {
                unlockRenderThread();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentPane != null && contentPane.dispatchTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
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
