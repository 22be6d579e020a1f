/*
 * Deletes the selected photos from three lists, in the order items, extraItems, moreItems, and
 * reports progress as message 18 and completion as message 19. Each non-null selected photo counts
 * toward current and is passed to FileDeleter.deletePhoto. A successful delete removes the photo
 * from its list through the iterator; a failure leaves it there and raises failed. total comes
 * from the caller and is not recomputed, so the progress fractions depend on it matching the
 * selection.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.FileDeleter;

import java.util.Iterator;
import java.util.List;

public class MultiDeleteTask extends AsyncWorker implements WorkerCallback {
    ResultHandler handler;
    Context context;
    private List<PhotoItem> items, moreItems, extraItems;
    /**
     * total is the caller's count of selected photos; failed accumulates across all three lists.
     */
    private int total = 0, failed = 0;

    @Override
    public void onResult(Object o) {
        sendDone((Void) o);
    }

    @Override
    public void onProgress(Object o) {
        sendProgress((MultiDeleteProgress) o);
    }

    public MultiDeleteTask(ResultHandler handler, Context context, List<PhotoItem> items, List<PhotoItem> extraItems, List<PhotoItem> moreItems, int total) {
        super();
        this.handler = handler;
        this.context = context;
        this.items = items;
        this.extraItems = extraItems;
        this.moreItems = moreItems;
        this.total = total;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        // When there is nothing to delete, this reports 100 of 100 and then done message 19.
        if (total <= 0 && (null == items || items.isEmpty()) && (null == extraItems || extraItems.isEmpty()) && (null == moreItems || moreItems.isEmpty())) {
            sendProgress(new MultiDeleteProgress(100, 100, 0));
            sendDone(null);
            return;
        }

        // current runs on across all three lists: with 2 selected photos in items and 1 in
        // extraItems, the progress messages read 1/3, 2/3, 3/3.
        int current = 0;
        if (items != null && !items.isEmpty()) {
            Iterator<PhotoItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                PhotoItem item = iterator.next();
                // Unselected and null entries are skipped without sending progress.
                if (item != null && item.selected) {
                    current++;
                    // Removing through the iterator keeps the iteration valid while the caller's
                    // list shrinks to its undeleted entries.
                    if (deleteItem(context, item)) {
                        iterator.remove();
                    } else {
                        failed++;
                    }
                    sendProgress(new MultiDeleteProgress(current, total, failed));
                }
            }
        }

        if (extraItems != null && !extraItems.isEmpty()) {
            Iterator<PhotoItem> iterator = extraItems.iterator();
            while (iterator.hasNext()) {
                PhotoItem item = iterator.next();
                if (item != null && item.selected) {
                    current++;
                    if (deleteItem(context, item)) {
                        iterator.remove();
                    } else {
                        failed++;
                    }
                    sendProgress(new MultiDeleteProgress(current, total, failed));
                }
            }
        }
        if (moreItems != null && !moreItems.isEmpty()) {
            Iterator<PhotoItem> iterator = moreItems.iterator();
            while (iterator.hasNext()) {
                PhotoItem item = iterator.next();
                if (item != null && item.selected) {
                    current++;
                    if (deleteItem(context, item)) {
                        iterator.remove();
                    } else {
                        failed++;
                    }
                    sendProgress(new MultiDeleteProgress(current, total, failed));
                }
            }
        }
        // This path ends with a total/total progress message before done, even when deletes failed
        // or the loops counted fewer than total; with one failure out of 3 it reads 3/3 with
        // failed 1.
        sendProgress(new MultiDeleteProgress(total, total, failed));
        sendDone(null);
    }

    /**
     * Wrapper so all three lists use the same delete call; true means the photo was deleted.
     */
    private boolean deleteItem(Context context, PhotoItem photoItem) {
        return FileDeleter.deletePhoto(context, photoItem);
    }

    public void sendProgress(MultiDeleteProgress progress) {
        Message message = handler.obtainMessage(18, progress);
        handler.sendMessage(message);
    }

    public void sendDone(Void result) {
        handler.sendEmptyMessage(19);
    }

    /**
     * Payload of message 18; failed counts the deletes that have returned false so far.
     */
    public class MultiDeleteProgress {
        public int current, total, failed;

        public MultiDeleteProgress(int current, int total, int failed) {
            super();
            this.current = current;
            this.total = total;
            this.failed = failed;
        }
    }
}
