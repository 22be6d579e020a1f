/*
 * Receives the outcome of a SafeLogManager upload. A failure is only logged and leaves the stored
 * cache as it was. Any response clears the cache for the most recently uploaded path.
 */
package com.torrorex.photo.httplibrary.analytics;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONArray;

class UploadCallback implements Callback {
    final SafeLogManager owner;

    UploadCallback(SafeLogManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        Log.e("HttpLog", "Analyse onFailure");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onResponse(Response response) throws IOException {
        Log.e("HttpLog", "Analyse onResponse" + response.body().string());
        // Runs for any HTTP status, not only success, and clears whatever path currentPath holds
        // at that moment.
        owner.cache(owner.currentPath,new JSONArray());
    }
}
