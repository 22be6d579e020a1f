/*
 * Runs on the UI thread after MosaicLoadThread finishes. It replaces the container's children with
 * the freshly built mosaic view and flags it attached, or closes the activity when construction
 * produced no view.
 */
package com.torrorex.photo.editor.ui;

class MosaicAttachRunnable implements Runnable {

	final MosaicLoadThread thread;

	MosaicAttachRunnable(MosaicLoadThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		if (thread.mosaicActivity.mosaicContainer != null)
			thread.mosaicActivity.mosaicContainer.removeAllViews();

		if (thread.mosaicActivity.mosaicView != null) {
			thread.mosaicActivity.mosaicView.destroyDrawingCache();
			thread.mosaicActivity.mosaicContainer
					.addView(thread.mosaicActivity.mosaicView);
			thread.mosaicActivity.mosaicAttached = true;
		} else {
			thread.mosaicActivity.finish();
		}
	}
}
