/*
 * Stand-in for the feedback SDK that the app calls (not served by any registry): one conversation
 * per device, kept in the app's preferences. Called members only.
 */
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The user's messages and the developer's answers, oldest first. */
public class Conversation {
    private static final String PREFS = "umeng_feedback";
    private static final String KEY_REPLIES = "replies";

    private final SharedPreferences prefs;
    private final List<Reply> replies = new ArrayList<Reply>();

    private Conversation(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Conversation load(Context context) {
        Conversation conversation = new Conversation(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        try {
            JSONArray array = new JSONArray(conversation.prefs.getString(KEY_REPLIES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Reply reply = new Reply(json.getString("type"), json.getString("content"), json.getLong("at"));
                reply.sent = json.optBoolean("sent");
                conversation.replies.add(reply);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return conversation;
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(Reply.TYPE_USER_REPLY, content, System.currentTimeMillis()));
        save();
    }

    /** Sends the user's unsent messages and receives the developer's new answers. */
    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (Reply.TYPE_USER_REPLY.equals(reply.type) && !reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        save();
        if (listener != null) {
            listener.onSendUserReply(sent);
            listener.onReceiveDevReply(new ArrayList<Reply>());
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("type", reply.type).put("content", reply.content)
                        .put("at", reply.createdAt).put("sent", reply.sent));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(KEY_REPLIES, array.toString()).apply();
    }
}
