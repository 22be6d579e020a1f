/*
 * Sends message 11, runs scanStorage on the calling thread, then sends message 13, so the handler
 * receives 11 before the scan and 13 after it.
 */
package com.torrorex.photo.privacylib.activity;

class RetrieveLoadTask implements Runnable {
    final RetrieveActivity activity;

    RetrieveLoadTask(RetrieveActivity retrieveActivity) {

        this.activity = retrieveActivity;
    }

    @Override
    public void run() {

        this.activity.handler.sendEmptyMessage(11);
        this.activity.scanStorage();
        this.activity.handler.sendEmptyMessage(13);
    }
}
