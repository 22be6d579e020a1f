package com.ralralia.photo.detail;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ralralia.photo.ui.GLView;

/**
 * The layer over the photo, below the action bar: a drag pages through the photos, a tap hides the
 * bars and panels or brings them back.
 */
class ControlsLayer extends GLView {

    static final int FLAG_SCROLL_X = 1;

    final PhotoPage page;
    final BottomControls bottomControls;
    final Panel panel;
    int flags = FLAG_SCROLL_X;

    private final Panel.Callback panelCallback = new PanelCallback(this);
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    ControlsLayer(PhotoPage page, BottomControls bottomControls) {
        this.page = page;
        this.bottomControls = bottomControls;
        panel = new Panel(page);
        panel.setCallback(panelCallback);
        touchSlop = ViewConfiguration.get(page.activity).getScaledTouchSlop();
        setOnClickListener(new ControlsClickListener(this));
    }

    /** Places the layer between the action bar and the bottom of the page. */
    void layoutOverlay(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /** Hides the bars, or brings them back when they are hidden. */
    void hideControls() {
        page.setBarsShown(!page.isBarsShown());
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                dragging = false;
                panelCallback.startPan(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    panelCallback.movePan(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    panelCallback.endPan();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouch(event);
    }
}
