/*
 * Deferred task that undoes the latest action on the graffiti activity's paint view when it is
 * run.
 */
package com.torrorex.photo.editor.ui;

class GraffitiRefreshRunnable implements Runnable {

	final GraffitiActivity graffitiActivity;

	GraffitiRefreshRunnable(GraffitiActivity graffitiActivity) {
		this.graffitiActivity = graffitiActivity;
	}

	@Override
	public void run() {
		graffitiActivity.paintView.undo();
	}
}
