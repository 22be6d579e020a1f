/*
 * Forwards a swipe-to-refresh pull on the feedback screen to the owning activity, which syncs its
 * conversation.
 */
package com.ralralia.photo.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/*************************************************************/
/* CLASS ReplyRefreshListener */
/*************************************************************/
class ReplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FeedbackActivity activity;

    ReplyRefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is not stopped here; the sync listener clears it when replies come back.
        activity.syncConversation();
    }
}
