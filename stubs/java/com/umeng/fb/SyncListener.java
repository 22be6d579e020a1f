/*
 * Stand-in for the feedback SDK that the app calls (not served by any registry): one conversation
 * per device, kept in the app's preferences. Called members only.
 */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/** Told what a sync sent and what it received. */
public interface SyncListener {
    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
