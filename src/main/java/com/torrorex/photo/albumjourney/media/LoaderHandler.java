/*
 * Passes MediaLoader results to its listener on the thread whose Looper the handler is bound to,
 * reading the loader's package-private fields directly. Message 0 is sent after a successful scan
 * and fires the result callbacks in a fixed order ending with onFinished. Message 7 is sent for
 * empty, too-small or failed scans and only calls onStarted. Any other message code, or a null
 * listener, drops the message.
 */
package com.torrorex.photo.albumjourney.media;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Date;

class LoaderHandler extends Handler {
    final MediaLoader loader;

    LoaderHandler(MediaLoader loader) {
        this.loader = loader;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        if (this.loader.listener != null) {
            switch (msg.what) {
                case 0:
                    this.loader.listener.onTotalCountReady(this.loader.totalCount);
                    this.loader.listener.onProgress(this.loader.progressPercent, this.loader.totalSize);
                    // The season callback always receives a null date.
                    this.loader.listener.onSeasonCountsReady(null, this.loader.winterCount, this.loader.springCount, this.loader.summerCount, this.loader.autumnCount);
                    this.loader.listener.onDateGroupReady(new Date(this.loader.earliestTime), this.loader.earliestList);
                    this.loader.listener.onBestPhotosReady(this.loader.busiestDayList);
                    this.loader.listener.onDisplayListReady(this.loader.previewList, this.loader.totalCount);
                    this.loader.listener.onMonthListReady(this.loader.highlightList);
                    // featuredList, not the loader's randomList, is what reaches
                    // onRandomPicksReady.
                    this.loader.listener.onRandomPicksReady(this.loader.featuredList);
                    this.loader.listener.onFinished();
                    Log.e("journey", "dicm count>>" + this.loader.dcimCount);
                    break;
                case 7:
                    this.loader.listener.onStarted();
                    break;
            }
        }
    }
}
