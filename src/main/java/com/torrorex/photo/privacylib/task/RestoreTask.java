package com.torrorex.photo.privacylib.task;

import android.content.Context;

import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;

import java.util.List;

/**
 * Restores the checked records of the recycle bin to their paths.
 */
public class RestoreTask extends PhotoTask {
    public RestoreTask(Context context, String tag, List<MediaRecord> items, int selectedCount) {
        super(context, tag, items, selectedCount);
    }

    @Override
    protected boolean process(MediaRecord item) {
        return FileConstants.restore(context, item);
    }
}
