/*
 * Directory-picker callback for copying: the chosen directory arrives through onCancel, which
 * hands it and the item list stored at construction to BottomControls.copyItems; onConfirm ignores
 * its argument.
 */
package com.ralralia.photo.detail;

import com.ralralia.photo.listener.LabelListener;

import java.util.List;

/**
 * 复制图片位置需要选择目录,实现了本接口的类为文件目录选择界面的回调事件
 */

class CopyConfirmListener implements LabelListener {
    private final BottomControls owner;
    private final List items;

    CopyConfirmListener(BottomControls bottomControls, List items) {
        this.owner = bottomControls;
        this.items = items;
    }

    @Override
    public void onConfirm(String filter) {
        // do nothing
    }

    @Override
    public void onCancel(String to) {
        owner.copyItems(items, to);
    }
}
