package com.ralralia.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.ralralia.myphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    private static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo.DetailedState state = connected && type == ConnectivityManager.TYPE_WIFI
                    ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(state, type, 0, true,
                    state == NetworkInfo.DetailedState.CONNECTED));
        }
    }

    /** Offline only the local page from the assets loads. */
    @Test
    public void offlineLoadsOnlyTheLocalPage() {
        setConnected(false);
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        assertEquals("file:///android_asset/recommend/recommendListen.html",
                shadowOf(activity.webview_local).getLastLoadedUrl());
        assertNull(shadowOf(activity.webview_service).getLastLoadedUrl());
    }

    /**
     * Online the server's page loads with the channel, app, version and language; when it fails the
     * local page stays, and a download goes to the download manager; its completion is listened for
     * once, until the page closes.
     */
    @Test
    public void onlineLoadsTheServerPageAndFallsBackToTheLocalOne() {
        setConnected(true);
        ActivityController<RecommendActivity> controller = Robolectric.buildActivity(RecommendActivity.class).setup();
        RecommendActivity activity = controller.get();
        WebView service = (WebView) activity.findViewById(R.id.webview_service);
        assertEquals("https://www.photoapp.example/api/recommendList.php?c=official&t=1&fr=MyPhoto&v=1.0&l=en",
                shadowOf(service).getLastLoadedUrl());

        shadowOf(service).getWebViewClient().onReceivedError(service, -2, "unreachable", "http://www.photoapp.example/");
        assertTrue(activity.hideNet);
        assertEquals(View.VISIBLE, activity.webview_local.getVisibility());
        assertEquals(View.GONE, service.getVisibility());

        shadowOf(service).getDownloadListener().onDownloadStart("http://www.photoapp.example/apk/sample.apk",
                "", "", "application/vnd.android.package-archive", 10);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals("http://www.photoapp.example/apk/sample.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString()
                .endsWith(Environment.DIRECTORY_DOWNLOADS + "/sample.apk"));

        shadowOf(service).getDownloadListener().onDownloadStart("http://www.photoapp.example/apk/other.apk",
                "", "", "application/vnd.android.package-archive", 10);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).size());
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).isEmpty());
    }
}
