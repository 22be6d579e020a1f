package com.ralralia.photo.album;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the running task.
 */
class TaskDialogCallback implements DialogInterface.OnCancelListener {
    final AlbumBottomBar owner;

    TaskDialogCallback(AlbumBottomBar bar) {
        owner = bar;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.cancelOperation();
    }
}
