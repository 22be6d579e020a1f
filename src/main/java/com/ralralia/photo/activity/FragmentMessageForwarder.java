/*
 * Passes each message from the ActivityHelper listener interface, unchanged, to the owning
 * BaseFragmentActivity's handleMessage.
 */
package com.ralralia.photo.activity;

import android.os.Message;

import com.ralralia.photo.helper.ActivityHelper;

class FragmentMessageForwarder implements ActivityHelper.MessageListener {
    final BaseFragmentActivity activity;

    FragmentMessageForwarder(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(Message message) {
        activity.handleMessage(message);
    }
}
