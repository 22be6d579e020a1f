package com.ralralia.photo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralralia.myphoto.Host;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.media.PreferenceUtil;
import com.ralralia.photo.media.StorageUtil;
import com.torrorex.photo.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    /**
     * Started as the home screen starts it, the service asks the update host, downloads the newer
     * version's apk, records that version, and imports the place labels of the photos.
     */
    @Test
    public void startDownloadsTheNewerVersionAndImportsPlaces() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        Intent start = new Intent(AppConstants.UPDATE_SERVICE_ACTION).setPackage(app.getPackageName());
        assertEquals(UpdateService.class.getName(),
                app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        Host.waitFor(() -> MediaDb.getAllLabels().size() == 4);

        assertTrue(server.records().get(0).contains("/checkfilesSoft.php a=check&"));
        assertEquals("1.1", PreferenceUtil.getDownloadedVersion(app));
        File apk = new File(StorageUtil.getDownloadDir(app), "MyPhoto.apk");
        assertEquals(apk.getAbsolutePath(), PreferenceUtil.getDownloadedApkPath(app));
        assertEquals(new File("stubs/server/data/myphoto.apk").length(), apk.length());
    }
}
