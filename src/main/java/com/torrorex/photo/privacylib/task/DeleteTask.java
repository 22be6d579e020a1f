package com.torrorex.photo.privacylib.task;

import android.content.Context;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.List;

/**
 * Deletes the checked records of the recycle bin and their files for good.
 */
public class DeleteTask extends PhotoTask {
    public DeleteTask(Context context, String tag, List<MediaRecord> items, int selectedCount) {
        super(context, tag, items, selectedCount);
    }

    @Override
    protected boolean process(MediaRecord item) {
        return PhotoRepository.deleteRecord(context, item);
    }
}
