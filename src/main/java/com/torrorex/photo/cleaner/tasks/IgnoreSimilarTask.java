/*
 * Marks every photo of one similar group as ignored, takes it out of the given list, and reports
 * whether any of those photos had been selected. Each matching item is deselected and stored with
 * a true flag under the SIMILAR_IGNORE preference set, which SimilarScanTask checks before
 * fingerprinting. Items are removed from the list in place through its iterator. The result is
 * sent as message 13, whose obj is a Boolean.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.PrefHelper;

import java.util.Iterator;
import java.util.List;

public class IgnoreSimilarTask extends AsyncWorker {
    ResultHandler handler;
    Context context;
    List<PhotoItem> items;
    int groupId;

    public IgnoreSimilarTask(ResultHandler handler, Context context, List<PhotoItem> items, int groupId) {
        super();
        this.handler = handler;
        this.context = context;
        this.items = items;
        this.groupId = groupId;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Null or empty input sends message 13 with nothing selected.
        if (null == items || items.isEmpty()) {
            sendResult(false);
            return;
        }

        boolean select = false;
        Iterator<PhotoItem> iterator = items.iterator();
        PhotoItem item;
        while (iterator.hasNext()) {
            // On cancellation, the items already handled stay removed and ignored, and the partial
            // select flag is still reported.
            if (isCancelled()){
                sendResult(select);
                return;
            }
            item = iterator.next();
            if (item.groupId == groupId) {
                // select only ever changes to true, so a single selected item in the group makes
                // the result true.
                if(item.selected) select = item.selected;
                item.selected = false;
                PrefHelper.putEntry(context, "SIMILAR_IGNORE", item.path, true);
                iterator.remove();
            }
        }
        sendResult(select);
    }

    private void sendResult(boolean select) {
        Message message = handler.obtainMessage();
        message.what = 13;
        message.obj = select;
        handler.sendMessage(message);
    }
}
