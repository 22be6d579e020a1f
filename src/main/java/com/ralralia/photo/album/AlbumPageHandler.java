/*
 * A handler that routes message code 100 to the page's onUpdateSelected with arg1; every message
 * then still reaches the base Handler's handleMessage.
 */
package com.ralralia.photo.album;

import android.os.Handler;
import android.os.Message;

class AlbumPageHandler extends Handler {
    final AlbumPage owner;

    AlbumPageHandler(AlbumPage page) {
        owner = page;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 100:
            owner.onUpdateSelected(message.arg1);
            break;
        }
        super.handleMessage(message);
    }
}
