package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.model.ImageItem;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.StringUtils2;

import java.util.Collections;
import java.util.List;

/**
 * Builds the photo quiz: up to four photos of the vault (the right answers) mixed with photos of
 * the gallery, twelve at most, in random order. Then blurs them.
 */
class LoadResetImagesRunnable implements Runnable {
    private static final int MAX_HIDDEN = 4;
    private static final int MAX_ITEMS = 12;
    final PwdResetActivity activity;

    LoadResetImagesRunnable(PwdResetActivity pwdResetActivity) {
        this.activity = pwdResetActivity;
    }

    @Override
    public void run() {
        activity.hiddenPhotos.clear();
        activity.hiddenPhotos.addAll(FileConstants.getFileList());
        activity.allPhotos.clear();
        activity.allPhotos.addAll(StringUtils2.loadMedia(activity.context, null, false));
        activity.selectedPhotos.clear();
        for (MediaRecord record : activity.hiddenPhotos) {
            if (activity.selectedPhotos.size() < MAX_HIDDEN && record.isPhoto() && activity.isSupportedImage(record.title)) {
                activity.selectedPhotos.add(record);
            }
        }
        List<ImageItem> items = activity.imageItems;
        items.clear();
        for (MediaRecord record : activity.selectedPhotos) {
            items.add(item(record.displayName, true));
        }
        Collections.shuffle(activity.allPhotos);
        for (MediaRecord record : activity.allPhotos) {
            if (items.size() < MAX_ITEMS && activity.isSupportedImage(record.title)) {
                items.add(item(record.path, false));
            }
        }
        Collections.shuffle(items);
        activity.selectedCount = activity.selectedPhotos.size();
        activity.startThumbnailTask();
    }

    private static ImageItem item(String path, boolean correct) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.correct = correct;
        return item;
    }
}
