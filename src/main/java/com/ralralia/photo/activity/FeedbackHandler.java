/*
 * Refreshes the feedback reply list: any message, whatever its fields, makes the activity's
 * replyAdapter report a data change, so posting an empty Message is enough.
 */
package com.ralralia.photo.activity;

import android.os.Handler;
import android.os.Message;

/*************************************************************/
/* CLASS Handler */
/*************************************************************/
class FeedbackHandler extends Handler {
    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.replyAdapter.notifyDataSetChanged();
    }
}
