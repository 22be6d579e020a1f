package com.ralralia.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralralia.myphoto.Host;
import com.ralralia.photo.media.PreferenceUtil;
import com.torrorex.photo.editor.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Date;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /** The first start of the day keeps the day and sends the day's usage report. */
    @Test
    public void firstStartOfTheDaySendsTheDailyReport() throws Exception {
        StandInServer server = Host.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(() -> server.records().toString().contains("/appuseSoft.php a=daily&"));
        assertEquals(DateUtil.formatDate(new Date()), PreferenceUtil.getDateStamp(splash));
    }
}
