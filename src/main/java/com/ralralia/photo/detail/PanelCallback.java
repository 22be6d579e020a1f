/*
 * Connects Panel's callbacks to its ControlsLayer: redraw requests invalidate the layer, the three
 * pan calls go to the layer's panel, and scroll permission is read from the layer's flags.
 */
package com.ralralia.photo.detail;

/**
 * 面板回调
 */
class PanelCallback implements Panel.Callback {
    private final ControlsLayer owner;

    PanelCallback(ControlsLayer controlsLayer) {
        this.owner = controlsLayer;
    }

    @Override
    public void requestRedraw() {
        owner.invalidate();
    }

    @Override
    public boolean canScrollX() {
        // Bit 1 allows horizontal and bit 4 vertical scrolling; e.g. flags 5 allows both, and
        // flags 4 allows only vertical.
        return (owner.flags & 1) != 0;
    }

    @Override
    public boolean canScrollY() {
        return (owner.flags & 4) != 0;
    }

    @Override
    public void startPan(int x, int y) {
        owner.panel.startPan(x, y);
    }

    @Override
    public void endPan() {
        owner.panel.endPan();
    }

    @Override
    public void movePan(int x, int y) {
        owner.panel.movePan(x, y);
    }
}
