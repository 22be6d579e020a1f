/*
 * Passes view panel events on to the owning page. Hiding the panel removes any pending message 1
 * from the page's UI handler, and a visibility change calls onPanelChanged; the other events are
 * ignored.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.ui.ViewPanel;

class ControlListener implements ViewPanel.ViewPanelListener {
    ControlListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onScroll(int dx) {
    }

    @Override
    public void onScrollEnd(int dx) {
    }

    @Override
    public void onPanelHidden() {
        owner.uiHandler.removeMessages(1);
    }

    @Override
    public void onPanelShown() {
    }

    @Override
    public void onPanelVisibility(boolean visible) {
        owner.onPanelChanged();
    }
}
