package com.torrorex.photo.privacylib.view;

class GridSmoothScrollRunnable implements Runnable {
    final NewGridView grid;

    GridSmoothScrollRunnable(NewGridView grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        int dy = 0;
        // -1 marks uncomputed bounds. Without header or footer views, top is 0 and bottom is the
        // height minus footerHeight.
        if (grid.topBound == -1 || grid.bottomBound == -1) {
            grid.topBound = 0;
            grid.bottomBound = grid.getHeight() - grid.footerHeight;
        }
        // Near the bottom the grid scrolls down by one step and reposts after 25 ms; near the top
        // it scrolls up.
        if (Math.abs(grid.scrollPosition - grid.bottomBound) < grid.scrollStep) {
            dy = grid.scrollStep;
            grid.handler.postDelayed(grid.scrollRunnable, 25);
        } else if (Math.abs(grid.scrollPosition - grid.topBound) < grid.scrollStep) {
            dy = - grid.scrollStep;
            grid.handler.postDelayed(grid.scrollRunnable, 25);
        } else {
            grid.handler.removeCallbacks(grid.scrollRunnable);
        }
        grid.smoothScrollBy(dy, 100);
    }
}
