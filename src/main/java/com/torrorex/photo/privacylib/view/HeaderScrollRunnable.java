package com.torrorex.photo.privacylib.view;

class HeaderScrollRunnable implements Runnable {
    final GridViewWithHeaderAndFooter grid;

    HeaderScrollRunnable(GridViewWithHeaderAndFooter grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        // The target is stored before notifying, so both arguments passed to onScroll are equal.
        grid.lastScrollPosition = grid.scrollTarget;
        if (grid.scrollListener != null) {
            grid.scrollListener.onScroll(grid.scrollTarget, grid.lastScrollPosition);
        }
    }
}
