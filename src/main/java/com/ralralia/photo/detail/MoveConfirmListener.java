/*
 * Directory-picker callback for moving: onConfirm passes the chosen directory and the item list
 * stored at construction to BottomControls.moveItems, while onCancel does nothing.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.listener.LabelListener;

import java.util.List;

/**
 * 移动位置需要选择目录,实现了本接口的类为文件目录选择界面的回调事件
 */

class MoveConfirmListener implements LabelListener {
    private final BottomControls owner;
    private final List items;

    MoveConfirmListener(BottomControls bottomControls, List items) {
        this.owner = bottomControls;
        this.items = items;
    }

    @Override
    public void onConfirm(String to) {
        owner.moveItems(items, to);
    }

    @Override
    public void onCancel(String filter) {

    }

}
