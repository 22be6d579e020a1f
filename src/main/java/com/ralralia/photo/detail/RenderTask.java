/*
 * Asks the scene controller's GL view to render, but only while the scene is marked dirty.
 */
package com.ralralia.photo.detail;

class RenderTask implements Runnable {
	RenderTask(PhotoScene scene) {
		owner = scene;
	}

	final PhotoScene owner;

	public void run() {
		if (owner.dirty)
			owner.controller.getGLView().requestRender();
	}
}
