/*
 * Runs UI messages for a photo controller. Message 1 hides its view panel, 2 makes the panel
 * visible again, 3 runs a Runnable carried in obj, and 4 refreshes the view.
 */
package com.ralralia.photo.detail;

import android.os.Message;

import com.ralralia.photo.ui.GLRoot;
import com.ralralia.photo.ui.UiHandler;

class ControllerHandler extends UiHandler {
    ControllerHandler(PhotoController controller, GLRoot root) {
        super(root);
        owner = controller;
    }

    final PhotoController owner;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                if (owner.viewPanel != null)
                    owner.viewPanel.hide();
                break;
            }
            case 2: {
                if (owner.viewPanel != null)
                    owner.viewPanel.setHidden(false);
                break;
            }
            // The sender must put a Runnable in obj, or this cast fails.
            case 3: {
                ((Runnable) message.obj).run();
                break;
            }
            case 4: {
                owner.updateView();
                break;
            }
            // Any other what code is treated as a programming error.
            default:
                throw new AssertionError();
        }
    }
}
