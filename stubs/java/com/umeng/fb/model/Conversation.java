/*
 * Stand-in for the feedback SDK that the app calls (not served by any registry): one conversation
 * per device, kept in the app's preferences. Called members only. A sync posts the user's unsent
 * messages to the feedback host (http://feedback.example/feedback, the stand-in server) and takes
 * the developer's answers that the app does not have yet.
 */
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The user's messages and the developer's answers, oldest first. */
public class Conversation {
    private static final String PREFS = "umeng_feedback";
    private static final String KEY_REPLIES = "replies";
    private static final String FEEDBACK_URL = "http://feedback.example/feedback";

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

    /**
     * Sends the user's unsent messages and receives the developer's new answers on a worker
     * thread; the conversation changes and the listener hears of it on the main thread. When the
     * host can't be reached nothing is marked sent and no answer arrives.
     */
    public void sync(final SyncListener listener) {
        final List<Reply> unsent = new ArrayList<Reply>();
        int sentBefore = 0;
        int received = 0;
        for (Reply reply : replies) {
            if (Reply.TYPE_USER_REPLY.equals(reply.type)) {
                if (reply.sent) {
                    sentBefore++;
                } else {
                    unsent.add(reply);
                }
            } else {
                received++;
            }
        }
        final String request;
        try {
            JSONArray texts = new JSONArray();
            for (Reply reply : unsent) {
                texts.put(reply.content);
            }
            request = new JSONObject().put("replies", texts).put("sent", sentBefore + unsent.size())
                    .put("received", received).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Reply> answers = new ArrayList<Reply>();
                boolean delivered = false;
                try {
                    JSONArray texts = new JSONObject(post(request)).getJSONArray("replies");
                    for (int i = 0; i < texts.length(); i++) {
                        answers.add(new Reply(Reply.TYPE_DEV_REPLY, texts.getString(i), System.currentTimeMillis()));
                    }
                    delivered = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = delivered;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        List<Reply> sent = new ArrayList<Reply>();
                        if (ok) {
                            for (Reply reply : unsent) {
                                reply.sent = true;
                                sent.add(reply);
                            }
                            replies.addAll(answers);
                            save();
                        }
                        if (listener != null) {
                            listener.onSendUserReply(sent);
                            listener.onReceiveDevReply(answers);
                        }
                    }
                });
            }
        }, "feedback-sync").start();
    }

    private static String post(String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(FEEDBACK_URL).openConnection();
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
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
