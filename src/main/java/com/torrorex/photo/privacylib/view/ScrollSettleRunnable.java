package com.torrorex.photo.privacylib.view;

class ScrollSettleRunnable implements Runnable {
    final AutoNotifyViewPager pager;

    ScrollSettleRunnable(AutoNotifyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // The scroll state is reset to 0 before the pending scroll is completed.
        pager.setScrollState(0);
        pager.completeScroll();
    }
}
