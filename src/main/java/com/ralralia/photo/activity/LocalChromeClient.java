package com.ralralia.photo.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Ends the loading dialog when the local page is done and no server page is coming: offline, or
 * the server page failed.
 */
class LocalChromeClient extends WebChromeClient {
    final RecommendActivity activity;

    LocalChromeClient(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && (activity.hideNet || !activity.CheckWifiNetWork())) {
            activity.loadingDialog.dismiss();
        }
    }
}
