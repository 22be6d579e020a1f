package com.ralralia.photo.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the server page's links in its own view. When the server page fails, hideNet is set and
 * the local page stays in its place.
 */
class ServiceWebViewClient extends WebViewClient {
    final RecommendActivity activity;

    ServiceWebViewClient(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.hideNet = true;
        activity.webview_service.setVisibility(View.GONE);
        activity.webview_local.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
    }
}
