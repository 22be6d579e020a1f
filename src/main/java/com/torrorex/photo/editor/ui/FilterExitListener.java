/*
 * Decides what happens when the filter screen's exit-confirmation dialog closes: a confirmed
 * dialog saves the filtered image, and any other dismissal finishes the activity without saving.
 */
package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

class FilterExitListener implements DialogInterface.OnDismissListener {

	final FilterActivity filterActivity;

	FilterExitListener(FilterActivity filterActivity) {
		this.filterActivity = filterActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (filterActivity.exitDialog.confirmed)
			filterActivity.saveFilteredImage();
		else
			filterActivity.finish();
	}

}
