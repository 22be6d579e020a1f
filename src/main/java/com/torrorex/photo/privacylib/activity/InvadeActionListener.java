/*
 * Delete-confirmation callback for the invade screen: a confirmed click calls
 * InvadeActivity.startDelete, and nothing else happens here.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.listener.DeleteListener;

class InvadeActionListener implements DeleteListener {
    final InvadeActivity activity;

    InvadeActionListener(InvadeActivity invadeActivity) {

        this.activity = invadeActivity;
    }

    @Override
    public void onClick() {

        this.activity.startDelete();
    }
}
