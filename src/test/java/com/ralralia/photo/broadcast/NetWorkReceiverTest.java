package com.ralralia.photo.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.ralralia.myphoto.Host;
import com.ralralia.photo.license.util.DeviceInfoUtil;
import com.ralralia.photo.license.util.HashUtil;
import com.ralralia.photo.license.util.LicenseConstants;
import com.ralralia.photo.media.NetworkSyncHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetWorkReceiverTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void setWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            boolean on = connected && type == ConnectivityManager.TYPE_WIFI;
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on));
        }
    }

    private int reports() {
        int n = 0;
        for (String record : server.records()) {
            n += record.contains("/appuseSoft.php ") ? 1 : 0;
        }
        return n;
    }

    /**
     * Offline the day's usage report waits; when Wi-Fi connects the receiver sends it, once a day.
     * The report carries the device's facts, encrypted with the key that its nonce gives.
     */
    @Test
    public void dailyReportWaitsForWifiAndGoesOnce() throws Exception {
        setWifi(false);
        NetworkSyncHelper.sync(app);
        Host.waitFor(() -> !shadowOf(app).getReceiversForIntent(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
        Thread.sleep(200);
        assertEquals(0, reports());

        setWifi(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.waitFor(() -> reports() == 1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Thread.sleep(300);
        assertEquals(1, reports());

        String record = null;
        for (String r : server.records()) {
            record = r.contains("/appuseSoft.php ") ? r : record;
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : record.substring(record.lastIndexOf(' ') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("daily", form.get("a"));
        DeviceInfoUtil info = DeviceInfoUtil.getInstance(app);
        assertEquals(HashUtil.hash(info.getDeviceId() + info.getChannel()), form.get("u"));
        String nonce = form.get("k");
        int offset = Integer.parseInt(nonce.substring(0, 1), 16);
        int length = Integer.parseInt(nonce.substring(1, 2), 16);
        String key = HashUtil.hash(LicenseConstants.KEY_SALT + nonce.substring(2).substring(offset, offset + length))
                .substring(0, 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DESede"));
        JSONArray payload = new JSONArray(new String(cipher.doFinal(Base64.decode(form.get("d"), Base64.DEFAULT)), "UTF-8"));
        JSONObject facts = payload.getJSONObject(0);
        assertEquals(info.getDeviceId(), facts.getString("a"));
        assertEquals("official", facts.getString("u"));
        assertEquals("wifi", facts.getString("l"));
        assertTrue(Integer.parseInt(facts.getString("av")) > 0);
        assertEquals("exampleapp", payload.getJSONObject(1).getString("validate"));
    }
}
