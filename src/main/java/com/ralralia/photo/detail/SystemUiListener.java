/*
 * Records the page's latest system UI visibility flags, and calls onSystemBarsShown only when the
 * fullscreen flag has just been cleared.
 */
package com.ralralia.photo.detail;

import android.view.View;

class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    SystemUiListener(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // XOR yields the flags that changed. For example, if the old value had FULLSCREEN and the
        // new one lacks it, diff contains FULLSCREEN and the new value does not, so the bars count
        // as shown.
        int diff = owner.systemUiVisibility ^ visibility;
        owner.systemUiVisibility = visibility;
        if ((diff & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
                && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            owner.onSystemBarsShown();
        }
    }
}
