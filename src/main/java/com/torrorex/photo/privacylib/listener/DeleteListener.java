/*
 * Callback that DeleteDialog runs, after dismissing itself, when its delete button is tapped.
 */
package com.torrorex.photo.privacylib.listener;

public interface DeleteListener {
    void onClick();
}
