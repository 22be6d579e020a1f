package com.torrorex.photo.privacylib.view;

class HeaderScrollEndRunnable implements Runnable {
    final GridViewWithHeaderAndFooter grid;

    HeaderScrollEndRunnable(GridViewWithHeaderAndFooter grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        // Only notifies the listener. No scroll state is changed here.
        if (grid.scrollListener != null) {
            grid.scrollListener.onScrollEnd();
        }

    }
}
