package com.ralralia.myphoto;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

import standin.MediaStoreProvider;
import standin.StandInServer;

/**
 * The device and the web around the app under Robolectric, for the start and the tests: mounted
 * external storage, the media provider stand-in with the sample photos of stubs/media indexed,
 * and the stand-in server as the JVM's HTTP proxy. Robolectric resets the device for each test,
 * so each test calls {@link #start()}; the server stays up for the whole run.
 */
public final class Host {

    private static StandInServer server;
    private static int port;

    private Host() {
    }

    public static StandInServer start() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A device with 16 GB of shared storage (3 GB free) and a 2 GB system partition.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4194304, 786432, 786432);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 524288, 0, 0);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.installSamples(RuntimeEnvironment.getApplication(), new File("stubs/media"));
        if (server == null) {
            server = new StandInServer(new File("stubs/server/data"));
            port = server.start(0);
        }
        // Each Robolectric sandbox (e.g. one per graphics mode) has its own server: the proxy
        // points at the one of the test that starts now.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        server.records().clear();
        return server;
    }

    /**
     * Runs the main looper and lets background threads work until the condition holds; fails
     * after 10 s.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
