package com.ralralia.photo.ui;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.ralralia.photo.glrenderer.GLCanvas;

import java.util.ArrayList;
import java.util.List;

/**
 * A component of the GL layer: a rectangle in its parent with child components, drawn onto a
 * GLCanvas by the GLRoot that holds it. Touches go to the top child under them first.
 */
public class GLView {

    public interface OnClickListener {
        void onClick(GLView view);
    }

    protected final Rect bounds = new Rect();
    private final List<GLView> children = new ArrayList<GLView>();
    private GLRoot root;
    private OnClickListener clickListener;
    private boolean visible = true;
    private boolean pressed;

    public GLView() {
    }

    public void addComponent(GLView child) {
        children.add(child);
        child.attach(root);
    }

    void attach(GLRoot root) {
        this.root = root;
        for (GLView child : children) {
            child.attach(root);
        }
    }

    public GLRoot getGLRoot() {
        return root;
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }

    public void setVisibility(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            invalidate();
        }
    }

    /** Places the component at (left, top, right, bottom) in its parent. */
    public void layout(int left, int top, int right, int bottom) {
        boolean changed = bounds.left != left || bounds.top != top || bounds.right != right
                || bounds.bottom != bottom;
        bounds.set(left, top, right, bottom);
        onLayout(changed, left, top, right, bottom);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Draws the component and then its children, in its own coordinates. */
    public void render(GLCanvas canvas) {
        if (!visible) {
            return;
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        renderBackground(canvas);
        for (GLView child : children) {
            child.render(canvas);
        }
        canvas.restore();
    }

    protected void renderBackground(GLCanvas canvas) {
    }

    public void invalidate() {
        if (root != null) {
            root.invalidate();
        }
    }

    /** Draws the component again soon. */
    public void requestRender() {
        invalidate();
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    /** Offers the event, in the parent's coordinates, to the children and then to this component. */
    boolean dispatchTouchEvent(MotionEvent event) {
        if (!visible || !bounds.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        event.offsetLocation(-bounds.left, -bounds.top);
        try {
            for (int i = children.size() - 1; i >= 0; i--) {
                if (children.get(i).dispatchTouchEvent(event)) {
                    return true;
                }
            }
            return onTouch(event);
        } finally {
            event.offsetLocation(bounds.left, bounds.top);
        }
    }

    /** A component with a click listener takes the touch and is clicked when the finger lifts. */
    protected boolean onTouch(MotionEvent event) {
        if (clickListener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP && pressed) {
            pressed = false;
            clickListener.onClick(this);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
        }
        return true;
    }
}
