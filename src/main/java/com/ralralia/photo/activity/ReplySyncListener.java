/*
 * Handles the end of a feedback sync. It stops the refresh spinner. When developer replies
 * arrived, it signals the activity's handler and moves the reply list to its end.
 */
package com.ralralia.photo.activity;

import android.os.Message;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

/*************************************************************/
/* CLASS Feedback Reply sync listener */
/*************************************************************/
class ReplySyncListener implements SyncListener {
    final FeedbackActivity activity;

    ReplySyncListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendUserReply(List<Reply> replyList) {}

    @Override
    public void onReceiveDevReply(List<Reply> replyList) {
        // The spinner is cleared before the empty check, so it stops even when the sync returns
        // null or no replies.
        activity.refreshLayout.setRefreshing(false);
        if ((replyList == null) || (replyList.size() < 1))
            return;
        activity.handler.sendMessage(new Message());
        // The position passed equals the conversation's reply count, for example 3 when replies
        // sit at 0 to 2.
        activity.replyList.setSelection(activity.conversation.getReplyList().size());
    }
}
