package com.ralralia.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.ralralia.photo.media.StorageUtil;
import com.torrorex.photo.cleaner.prefs.CleanerPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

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

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static TextView rightText(SettingActivity activity, int row) {
        return (TextView) activity.findViewById(row).findViewById(R.id.tv_right);
    }

    /** The server's newer version opens the update dialog; its button downloads that apk. */
    @Test
    public void checkFindsTheServersNewerVersion() throws Exception {
        setConnected(true);
        SettingActivity activity = open();
        activity.findViewById(R.id.layout_check).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(server.records().get(0).contains("/checkfilesSoft.php a=check&"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.1 is out", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());

        dialog.findViewById(R.id.btn_update_now).performClick();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://www.photoapp.example/files/myphoto.apk",
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertFalse(dialog.isShowing());
    }

    /** An answer that is not newer, or no answer, tells there is no update; offline nothing is asked. */
    @Test
    public void noNewerVersionOrNoNetworkShowsATip() throws Exception {
        setConnected(true);
        SettingActivity activity = open();
        activity.mHandler.obtainMessage(5, "{\"versionCode\":1,\"versionName\":\"1.0\",\"url\":\"http://x/a.apk\"}")
                .sendToTarget();
        Host.waitFor(() -> "You have the newest version".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowDialog.getLatestDialog());
        ShadowToast.reset();
        activity.mHandler.obtainMessage(5, "").sendToTarget();
        Host.waitFor(() -> "You have the newest version".equals(ShadowToast.getTextOfLatestToast()));

        setConnected(false);
        activity.findViewById(R.id.layout_check).performClick();
        assertEquals("No network: check for updates later", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records().isEmpty());
    }

    /** The app's QR code is copied from the assets into the share folder and shared from there. */
    @Test
    public void shareSendsTheQrCodeFile() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.layout_share).performClick();
        assertEquals("No app can share pictures", ShadowToast.getTextOfLatestToast());

        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.messages";
        target.activityInfo.name = "Send";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), target);
        activity.findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File qr = new File(StorageUtil.getShareDir(activity), "qrcode_1.png");
        assertEquals(Uri.fromFile(qr), stream);
        InputStream asset = activity.getAssets().open("qrcode_1.png");
        assertEquals(asset.available(), qr.length());
        asset.close();
    }

    /** The cache row shows the cache's size; a tap empties the cache and tells how much it freed. */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2000]);
        out.close();
        SettingActivity activity = open();
        Host.waitFor(() -> rightText(activity, R.id.layout_cache).getText().toString().equals("2.00 kB"));

        activity.findViewById(R.id.layout_cache).performClick();
        Host.waitFor(() -> "Cleared 2.00 kB".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals("No cache", rightText(activity, R.id.layout_cache).getText().toString());
    }

    /** The switches flip the cleaner's settings; the rows open their screens; the vault rows stay hidden. */
    @Test
    public void switchesAndRows() {
        SettingActivity activity = open();
        assertTrue(CleanerPrefs.isBigEnabled(activity));
        View slim = activity.findViewById(R.id.layout_slim);
        slim.performClick();
        assertFalse(CleanerPrefs.isBigEnabled(activity));
        assertEquals(R.drawable.ic_off,
                shadowOf(((ImageView) slim.findViewById(R.id.iv_right)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.layout_similar).performClick();
        assertFalse(CleanerPrefs.isSimilarEnabled(activity));

        for (int[] row : Arrays.asList(new int[]{R.id.layout_recommendation, 0}, new int[]{R.id.layout_feedback, 1},
                new int[]{R.id.layout_help, 2})) {
            activity.findViewById(row[0]).performClick();
            Class<?> screen = new Class<?>[]{RecommendActivity.class, FeedbackActivity.class, HelpActivity.class}[row[1]];
            assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.layout_pwd_setting).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_pwd_reset).getVisibility());
    }
}
