package com.torrorex.photo.privacylib.util;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Stores a granted document tree uri under the text of a string resource.
 */
public class UriPrefs {

    public static void putUri(Context context, int keyRes, Uri uri) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(keyRes), uri == null ? null : uri.toString()).apply();
    }
}
