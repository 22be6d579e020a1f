/*
 * Callback for the rename text dialog: the entered name arrives through onTextCancelled, which
 * passes it with the item captured at construction to BottomControls.renameItem; onTextConfirmed
 * does nothing.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.data.MediaItem;
import com.ralralia.photo.listener.TextListener;

/**
 * 实现了本接口的类为点击了重命名后弹出的view的点击响应事件的处理
 */

class RenameListener implements TextListener {
    private final BottomControls owner;
    private final MediaItem item;

    RenameListener(BottomControls bottomControls, MediaItem item) {
        this.owner = bottomControls;
        this.item = item;
    }

    @Override
    public void onTextConfirmed(String filter) {
        // do nothing
    }

    @Override
    public void onTextCancelled(String filter) {
        owner.renameItem(item, filter);
    }
}
