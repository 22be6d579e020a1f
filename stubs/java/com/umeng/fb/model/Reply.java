/*
 * Stand-in for the feedback SDK that the app calls (not served by any registry): one conversation
 * per device, kept in the app's preferences. Called members only.
 */
package com.umeng.fb.model;

/** One message of the conversation: the user's ("user_reply") or the developer's ("dev_reply"). */
public class Reply {
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";

    public String type;
    public String content;
    public long createdAt;
    boolean sent;

    public Reply(String type, String content, long createdAt) {
        this.type = type;
        this.content = content;
        this.createdAt = createdAt;
    }
}
