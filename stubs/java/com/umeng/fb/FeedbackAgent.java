/*
 * Stand-in for the feedback SDK that the app calls (not served by any registry): one conversation
 * per device, kept in the app's preferences. Called members only.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

/** Entry point: the device's feedback conversation. */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Conversation getDefaultConversation() {
        return Conversation.load(context);
    }
}
