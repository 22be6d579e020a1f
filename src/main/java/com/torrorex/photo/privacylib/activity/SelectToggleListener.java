package com.torrorex.photo.privacylib.activity;

import android.view.View;

import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.model.ImageItem;

/**
 * Flips the checked flag of the image item at the tapped position. It always reports items as
 * unselected and ignores selection changes.
 */
class SelectToggleListener implements ItemActionListener {
    final PwdResetHandler handler;

    SelectToggleListener(PwdResetHandler pwdResetHandler) {

        this.handler = pwdResetHandler;
    }

    @Override
    public void onItemAction(int i, View view) {

        // Position i must be a valid index into imageItems.
        ImageItem imageItem = this.handler.activity.imageItems.get(i);
        if (!imageItem.checked) {
            imageItem.checked = true;
        } else {
            imageItem.checked = false;
        }
    }

    @Override
    public boolean isItemSelected(int i) {

        return false;
    }

    @Override
    public void onSelectionChanged(boolean z) {

    }
}
