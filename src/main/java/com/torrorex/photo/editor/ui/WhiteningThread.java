package com.torrorex.photo.editor.ui;

/**
 * Beautifies the picture with the given strength off the UI thread, then tells the screen.
 */
class WhiteningThread extends Thread {

	final SkinActivity skinActivity;
	final int to;

	WhiteningThread(SkinActivity skinActivity, int to) {
		this.skinActivity = skinActivity;
		this.to = to;
	}

	@Override
	public void run() {
		skinActivity.processing = true;
		skinActivity.applySkinFilter(0, to);
		skinActivity.handler2.sendEmptyMessage(SkinHandler.MSG_DONE);
	}
}
