package com.torrorex.photo.privacylib.task;

import android.content.Context;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;

import java.util.List;

/**
 * Restores the checked vault records to their paths, from the fake vault when fake is set.
 */
public class ReductionTask extends PhotoTask {
    private final boolean fake;

    public ReductionTask(Context context, String tag, List<MediaRecord> items, int selectedCount, boolean fake) {
        super(context, tag, items, selectedCount);
        this.fake = fake;
    }

    @Override
    protected boolean process(MediaRecord item) {
        return fake ? PhotoRepository.restoreFakePhoto(context, item) : FileConstants.restore(context, item);
    }
}
