package com.torrorex.photo.privacylib.task;

import android.content.Context;

import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.PrefUtils;

import java.util.List;

/**
 * Moves the checked device photos into the fake (decoy) vault as hidden files with records.
 */
public class FakePhotoTask extends PhotoTask {
    public FakePhotoTask(Context context, String tag, List<MediaRecord> items, int selectedCount) {
        super(context, tag, items, selectedCount);
    }

    @Override
    protected boolean process(MediaRecord item) {
        return FileConstants.hide(context, item, PrefUtils.getPrivacyPhotoDir(context))
                && PhotoRepository.addRecord(PhotoRepository.KIND_FAKE, item) != null;
    }
}
