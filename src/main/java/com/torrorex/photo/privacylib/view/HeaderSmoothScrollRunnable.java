package com.torrorex.photo.privacylib.view;

/**
 * Auto-scrolls the grid while the scroll position is within one scrollStep of the content bounds,
 * reposting itself every 25 ms.
 */
class HeaderSmoothScrollRunnable implements Runnable {
    final GridViewWithHeaderAndFooter grid;

    HeaderSmoothScrollRunnable(GridViewWithHeaderAndFooter grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        int dy = 0;
        // -1 marks bounds that have not been computed yet. They are computed once, on the first
        // run.
        if (grid.topBound == -1 || grid.bottomBound == -1) {
            grid.topBound = 0;
            // The top bound is the total header height, and the bottom bound is the height minus
            // footerHeight minus the footer views. For example: height 1000, footerHeight 50, one
            // 120 px header and one 80 px footer give top 120 and bottom 870.
            grid.bottomBound = grid.getHeight() - grid.footerHeight;
            if (!grid.headerViews.isEmpty()) {
                for (GridViewWithHeaderAndFooter.HeaderFooterInfo info : grid.headerViews) {
                    grid.topBound += info.view.getHeight();
                }
            }
            if (!grid.footerViews.isEmpty()) {
                for (GridViewWithHeaderAndFooter.HeaderFooterInfo info : grid.footerViews) {
                    grid.bottomBound -= info.view.getHeight();
                }
            }
        }
        // Near the bottom the grid scrolls down by one step; near the top it scrolls up.
        if (Math.abs(grid.scrollPosition - grid.bottomBound) < grid.scrollStep) {
            dy = grid.scrollStep;
            grid.handler.postDelayed(grid.scrollRunnable, 25);
        } else if (Math.abs(grid.scrollPosition - grid.topBound) < grid.scrollStep) {
            dy = - grid.scrollStep;
            grid.handler.postDelayed(grid.scrollRunnable, 25);
        } else {
            // Away from both bounds, reposting stops and dy stays 0, so the following
            // smoothScrollBy does not move the grid.
            grid.handler.removeCallbacks(grid.scrollRunnable);
        }
        grid.smoothScrollBy(dy, 100);
    }
}
