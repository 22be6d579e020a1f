package com.ralralia.photo.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the server page over the local one once it is done, and ends the loading dialog.
 */
class ServiceChromeClient extends WebChromeClient {
    final RecommendActivity activity;

    ServiceChromeClient(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            if (!activity.hideNet) {
                activity.webview_service.setVisibility(View.VISIBLE);
                activity.webview_local.setVisibility(View.GONE);
            }
            activity.loadingDialog.dismiss();
        }
    }
}
