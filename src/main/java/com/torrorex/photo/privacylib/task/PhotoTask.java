package com.torrorex.photo.privacylib.task;

import android.content.Context;
import android.os.AsyncTask;

import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Works through the checked records of a list on a worker thread, one at a time. Each record done
 * leaves the list (on the main thread). Progress goes to the listener as (percent, checked
 * records still in the list), both Integers.
 */
public abstract class PhotoTask extends AsyncTask<Void, Object, Void> {

    /**
     * Every callback runs on the main thread and gets the task's tag.
     */
    public interface TaskListener {
        void onOperationStarted(String tag);

        void onOperationProgress(String tag, Object... params);

        void onOperationFinished(String tag);

        /**
         * The task was cancelled; the records done so far have left the list.
         */
        void onOperationChanged(String tag);
    }

    protected final Context context;
    private final String tag;
    private final List<MediaRecord> items;
    private final int selectedCount;
    private final List<MediaRecord> pending = new ArrayList<MediaRecord>();
    private TaskListener listener;
    private boolean changed;

    protected PhotoTask(Context context, String tag, List<MediaRecord> items, int selectedCount) {
        this.context = context;
        this.tag = tag;
        this.items = items;
        this.selectedCount = selectedCount;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void start() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stops after the record in hand.
     */
    public void cancel() {
        cancel(false);
    }

    /**
     * Does the work for one record on the worker thread; true when it succeeded.
     */
    protected abstract boolean process(MediaRecord item);

    @Override
    protected void onPreExecute() {
        // The first selectedCount checked records, taken on the main thread before the list
        // changes.
        for (MediaRecord item : items) {
            if (item.checked && pending.size() < selectedCount) {
                pending.add(item);
            }
        }
        if (listener != null) {
            listener.onOperationStarted(tag);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (int i = 0; i < pending.size() && !isCancelled(); i++) {
            MediaRecord item = pending.get(i);
            publishProgress(process(item) ? item : null, i + 1);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (values[0] != null) {
            changed = true;
            // Removed by identity: records of some lists share a recordId.
            for (Iterator<MediaRecord> it = items.iterator(); it.hasNext(); ) {
                if (it.next() == values[0]) {
                    it.remove();
                    break;
                }
            }
        }
        int remaining = 0;
        for (MediaRecord item : items) {
            if (item.checked) {
                remaining++;
            }
        }
        int percent = (Integer) values[1] * 100 / pending.size();
        if (listener != null) {
            listener.onOperationProgress(tag, percent, remaining);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        AppFlags.needsReload |= changed;
        if (listener != null) {
            listener.onOperationFinished(tag);
        }
    }

    @Override
    protected void onCancelled(Void result) {
        AppFlags.needsReload |= changed;
        if (listener != null) {
            listener.onOperationChanged(tag);
        }
    }
}
