/*
 * Copies the caption dialog's text into the movie screen when the dialog closes. It shows the text
 * and marks it edited only if it is non-empty, then calls setLowProfile on the root view.
 */
package com.torrorex.photo.editor.ui;

import android.content.DialogInterface;

import com.torrorex.photo.editor.util.SystemUtils;

class MovieTextDismissListener implements DialogInterface.OnDismissListener {

	final MovieActivity movieActivity;

	MovieTextDismissListener(MovieActivity movieActivity) {
		this.movieActivity = movieActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// caption takes the dialog text even when that text is null or empty, while captionView
		// keeps its previous text in that case.
		movieActivity.caption = movieActivity.captionDialog.text;

		if (null != movieActivity.caption
				&& !"".equals(movieActivity.caption)) {
			movieActivity.captionView.setText(movieActivity.caption);
			movieActivity.captionEdited = true;
		}

		SystemUtils.setLowProfile(movieActivity.rootView);
	}

}
