/*
 * Delete-confirmation callback that passes the item list captured at construction to
 * BottomControls.deleteItems when clicked.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.listener.ClickListener;

import java.util.List;

/**
 * 删除事件监听器
 */

class DeleteClickListener implements ClickListener {
    private final BottomControls owner;
    private final List items;

    DeleteClickListener(BottomControls bottomControls, List items) {
        this.owner = bottomControls;
        this.items = items;
    }

    @Override
    public void onClick() {
        owner.deleteItems(items);
    }
}
