/*
 * A feedback sync listener that reports developer replies to the owning AlbumPage and ignores
 * user-reply sends.
 */
package com.ralralia.photo.album;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackSyncListener implements SyncListener {
    final AlbumPage owner;

    FeedbackSyncListener(AlbumPage page) {
        owner = page;
    }

    @Override
    public void onSendUserReply(List<Reply> list) {
    }

    @Override
    public void onReceiveDevReply(List<Reply> list) {
        // A null list counts as zero replies; feedbackPending is cleared after the count is passed
        // on.
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        owner.onFeedbackReplies(count);
        owner.feedbackPending = false;
    }
}
