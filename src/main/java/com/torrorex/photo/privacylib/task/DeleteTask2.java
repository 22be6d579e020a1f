package com.torrorex.photo.privacylib.task;

import android.content.Context;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.List;

/**
 * Deletes the checked vault records and their hidden files, from the fake vault when fake is set.
 */
public class DeleteTask2 extends PhotoTask {
    private final boolean fake;

    public DeleteTask2(Context context, String tag, List<MediaRecord> items, int selectedCount, boolean fake) {
        super(context, tag, items, selectedCount);
        this.fake = fake;
    }

    @Override
    protected boolean process(MediaRecord item) {
        return fake ? PhotoRepository.deleteFakePhoto(context, item) : PhotoRepository.deleteHiddenPhoto(context, item);
    }
}
