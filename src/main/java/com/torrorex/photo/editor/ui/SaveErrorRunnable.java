/*
 * UI-thread cleanup after a save fails: closes the progress dialog, shows the saved-failed toast
 * and clears the activity's saving flag.
 */
package com.torrorex.photo.editor.ui;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.util.ToastUtils;

class SaveErrorRunnable implements Runnable {

	final BaseActivity activity;

	SaveErrorRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressDialog.dismiss();

		ToastUtils.showShortResToast(activity.context,
				ResourceIds.String.edit_picture_saved_failed);

		activity.saving = false;
	}
}
