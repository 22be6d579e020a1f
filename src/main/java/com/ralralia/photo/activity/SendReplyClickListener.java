/*
 * Sends the typed feedback text as a user reply: the box is emptied, the reply is added to the
 * conversation, the handler is signalled, and a sync starts.
 */
package com.ralralia.photo.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

/*************************************************************/
/* CLASS SendReplyClickListener */
/*************************************************************/
class SendReplyClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SendReplyClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String replyTxt = activity.contentEdit.getText().toString();
        // The text was copied out first, so clearing here is safe; a blank tap also ends with an
        // empty box.
        activity.contentEdit.getEditableText().clear();
        if (!TextUtils.isEmpty(replyTxt)) {
            activity.conversation.addUserReply(replyTxt);
            // The handler is signalled before syncing, so the local conversation update is posted
            // without waiting for the sync.
            activity.handler.sendMessage(new Message());
            activity.syncConversation();
        }
    }
}
