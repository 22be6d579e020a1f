package com.torrorex.photo.privacylib.view;

class GridScrollEndRunnable implements Runnable {
    final NewGridView grid;

    GridScrollEndRunnable(NewGridView grid) {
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
