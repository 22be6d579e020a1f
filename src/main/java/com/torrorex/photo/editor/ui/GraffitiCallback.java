/*
 * Forwards the start of every drawing action from the doodle paint view to the graffiti activity,
 * which records that the picture has been modified.
 */
package com.torrorex.photo.editor.ui;

import com.torrorex.photo.editor.ui.doodle.PaintView.ActionListener;

class GraffitiCallback implements ActionListener {

	final GraffitiActivity graffitiActivity;

	GraffitiCallback(GraffitiActivity graffitiActivity) {
		this.graffitiActivity = graffitiActivity;
	}

	@Override
	public void onActionStart() {
		graffitiActivity.markChanged();
	}
}
