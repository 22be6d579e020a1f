/*
 * Releases the page's resources by calling releaseResources when the release notifier fires.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.ui.ReleaseNotifier;

class ResumeListener implements ReleaseNotifier.ReleaseListener {
    ResumeListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onRelease() {
        owner.releaseResources();
    }
}
