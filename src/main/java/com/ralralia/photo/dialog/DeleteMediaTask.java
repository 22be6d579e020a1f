/*
 * Runs as a BaseTask that hands each media item in the list to MediaStoreUtils.addToPrivacy and
 * publishes progress after each one. Items that succeed are removed from the passed list itself.
 * The caller's list therefore ends up holding only the failures, plus any items not yet reached if
 * the task is cancelled.
 */
package com.ralralia.photo.dialog;

import android.content.Context;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.media.MediaStoreUtils;
import com.ralralia.photo.task.BaseTask;

import java.util.Iterator;
import java.util.List;

public class DeleteMediaTask extends BaseTask
{

    private List<MediaItem> items;

    private int count;
    
    Context context;

    public DeleteMediaTask(Context context,String name,List<MediaItem> items)
    {
        super(name);
        this.items = items;
        this.context=context;
    }

    @Override
    protected void process()
    {
        if (items != null && !items.isEmpty())
        {
            int percentage = 0;
            int index = 0;
            int failcount = 0;

            count = items.size();
            // count cannot be zero here because the list is non-empty, so the check that matters
            // is the cancel test, which stops before any item is touched.
            if (count <= 0 || this.isCancelled())
            {
                return;
            }

            Iterator<MediaItem> iterator = items.iterator();
            while (iterator.hasNext())
            {
                MediaItem mediaItem = iterator.next();
                if (this.isCancelled())
                {
                    return;
                }
                
                boolean b = MediaStoreUtils.addToPrivacy(context, mediaItem);
                if (b)
                {
                    iterator.remove();
                }
                else
                {
                    failcount++;
                }
                index++;
                // the failure count is only reported with the last item
                if (index == count)
                {
                    // The value is multiplied before the integer division: with 3 items, index 1
                    // gives 33, index 2 gives 66 and index 3 gives 100.
                    percentage = index * 100 / count;
                    publishProgress(percentage, failcount);
                }
                else
                {
                    percentage = index * 100 / count;
                    publishProgress(percentage, 0);
                }
            }
        }
    }

}
