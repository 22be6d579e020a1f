package com.ralralia.photo.ui;

/**
 * Tells its listener when what it watches lets go, e.g. a page that leaves the screen.
 */
public class ReleaseNotifier {

    public interface ReleaseListener {
        void onRelease();
    }

    private ReleaseListener listener;

    public void setReleaseListener(ReleaseListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (listener != null) {
            listener.onRelease();
        }
    }
}
