/*
 * Callbacks for asking whether a position is selected, for acting on an item with its view, and
 * for selection-mode changes.
 */
package com.torrorex.photo.privacylib.listener;

import android.view.View;

public interface ItemActionListener {
    boolean isItemSelected(int position);
    void onItemAction(int position, View target);
    void onSelectionChanged(boolean selectMode);
}
