package com.ralralia.photo.detail;

/**
 * Follows a horizontal drag over the photo; a drag past a quarter of the width pages to the
 * neighbouring photo when the finger lifts.
 */
class Panel {

    interface Callback {
        void requestRedraw();

        boolean canScrollX();

        boolean canScrollY();

        void startPan(int x, int y);

        void endPan();

        void movePan(int x, int y);
    }

    private final PhotoPage page;
    private Callback callback;
    private int startX;
    private int offsetX;

    Panel(PhotoPage page) {
        this.page = page;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** How far the photo follows the finger, in pixels. */
    int getOffsetX() {
        return offsetX;
    }

    void startPan(int x, int y) {
        startX = x;
        offsetX = 0;
    }

    void movePan(int x, int y) {
        if (callback != null && callback.canScrollX()) {
            offsetX = x - startX;
            callback.requestRedraw();
        }
    }

    void endPan() {
        int width = page.photoView.getWidth();
        int step = offsetX < -width / 4 ? 1 : offsetX > width / 4 ? -1 : 0;
        offsetX = 0;
        if (callback != null) {
            callback.requestRedraw();
        }
        if (step != 0) {
            page.filmstrip.moveTo(page.currentIndex + step);
        }
    }
}
