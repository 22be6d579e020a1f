package com.torrorex.photo.privacylib.task;

import android.content.Context;

import com.torrorex.photo.privacylib.model.MediaRecord;

import java.io.File;
import java.util.List;

/**
 * Deletes the checked intruder photos (displayName is the file).
 */
public class DeleteTask3 extends PhotoTask {
    public DeleteTask3(Context context, String tag, List<MediaRecord> items, int selectedCount) {
        super(context, tag, items, selectedCount);
    }

    @Override
    protected boolean process(MediaRecord item) {
        return new File(item.displayName).delete();
    }
}
