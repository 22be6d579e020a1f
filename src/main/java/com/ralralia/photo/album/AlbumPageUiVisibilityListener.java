/*
 * Tracks the owning page's system UI visibility flags and tells the page when fullscreen is left.
 */
package com.ralralia.photo.album;

import android.view.View;

class AlbumPageUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final AlbumPage owner;

    AlbumPageUiVisibilityListener(AlbumPage page) {
        owner = page;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {

        // The XOR finds the flags that changed. onFullscreenExit fires only when FULLSCREEN
        // flipped and is now clear, for example when it was set before and is clear now.
        int xOr = owner.systemUiVisibility ^ visibility;
        owner.systemUiVisibility = visibility;
        if ((xOr & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            owner.onFullscreenExit();
        }

    }
}
