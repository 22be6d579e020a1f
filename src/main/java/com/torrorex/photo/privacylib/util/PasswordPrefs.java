package com.torrorex.photo.privacylib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrorex.photo.privacylib.model.PathInfo;

/**
 * The vault's PINs and security question. In the returned PathInfo, name is the PIN, path the
 * fake PIN, thumbnail the question and folder the answer; unset values are null.
 */
public class PasswordPrefs {
    private static final String PREFS = "privacy_password";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_FAKE_PASSWORD = "fake_password";
    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANSWER = "answer";

    public static PathInfo load(Context context) {
        SharedPreferences prefs = prefs(context);
        PathInfo info = new PathInfo();
        info.name = prefs.getString(KEY_PASSWORD, null);
        info.path = prefs.getString(KEY_FAKE_PASSWORD, null);
        info.thumbnail = prefs.getString(KEY_QUESTION, null);
        info.folder = prefs.getString(KEY_ANSWER, null);
        return info;
    }

    public static void savePassword(Context context, String password) {
        prefs(context).edit().putString(KEY_PASSWORD, password).apply();
    }

    public static void saveFakePassword(Context context, String password) {
        prefs(context).edit().putString(KEY_FAKE_PASSWORD, password).apply();
    }

    public static void saveQuestion(Context context, String question) {
        prefs(context).edit().putString(KEY_QUESTION, question).apply();
    }

    public static void saveAnswer(Context context, String answer) {
        prefs(context).edit().putString(KEY_ANSWER, answer).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
