/*
 * Posted when saving does not succeed; it dismisses the progress dialog, shows the failure toast
 * and resets the activity's saving flag.
 */
package com.torrorex.photo.editor.ui;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.util.ToastUtils;

class SaveFailedRunnable implements Runnable {

	final BaseActivity activity;

	SaveFailedRunnable(BaseActivity activity) {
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
