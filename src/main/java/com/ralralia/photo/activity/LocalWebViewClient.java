package com.ralralia.photo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the local page's links in its own view.
 */
class LocalWebViewClient extends WebViewClient {
    final RecommendActivity activity;

    LocalWebViewClient(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
