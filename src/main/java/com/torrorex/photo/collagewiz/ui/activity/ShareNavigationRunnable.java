/*
 * Hands a finished save over to the share screen. The canvas root's layout width and height become
 * the thumbnail sizes, which ShareCollageActivity scales by 0.7 and rejects when either is zero;
 * the saved path goes along with them.
 */
package com.torrorex.photo.collagewiz.ui.activity;

import android.content.Intent;
import android.widget.FrameLayout;

class ShareNavigationRunnable implements Runnable {

    final CollageActivity activity;
    final String savedPath;

    ShareNavigationRunnable(CollageActivity collageActivity, String savedPath) {
        activity = collageActivity;
        this.savedPath = savedPath;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.canvasRoot.getLayoutParams();
        Intent intent = new Intent(activity, ShareCollageActivity.class);
        intent.putExtra(ShareCollageActivity.EXTRA_THUMBNAIL_WIDTH, params.width);
        intent.putExtra(ShareCollageActivity.EXTRA_THUMBNAIL_HEIGHT, params.height);
        intent.putExtra(ShareCollageActivity.EXTRA_SAVED_PATH, savedPath);
        activity.startActivity(intent);
        // After starting it, this clears the saving flag, sets needsRefresh, closes the dialog and
        // finishes the collage screen.
        activity.saving = false;
        activity.needsRefresh = true;
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
