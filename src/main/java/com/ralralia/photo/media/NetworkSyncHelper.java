package com.ralralia.photo.media;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Process;
import android.text.TextUtils;

import com.ralralia.photo.broadcast.NetWorkReceiver;
import com.ralralia.photo.license.LicenseRequest;
import com.ralralia.photo.license.util.LicensePrefs;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the usage report that is pending: the daily report ("daily", appuseSoft.php), once per day
 * on which the app was started. Without a network the report waits: a NetWorkReceiver is
 * registered, and the next Wi-Fi connection syncs again.
 */
public class NetworkSyncHelper {

    private static ExecutorService executor;
    private static NetWorkReceiver receiver;
    private static Context receiverContext;

    /** Sends the pending report on a worker thread. */
    public static synchronized void sync(Context context) {
        final Context app = context.getApplicationContext();
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendDailyReport(app);
            }
        });
    }

    static void sendDailyReport(Context context) {
        String today = LicenseRequest.formatDate(new Date());
        if (today.equals(LicensePrefs.getReportDate(context))) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            registerReceiver(context);
            return;
        }
        // "an" is the device user the app runs for, "av" the number of installed apps.
        String userId = String.valueOf(Process.myUid() / 100000);
        int appCount = context.getPackageManager().getInstalledApplications(0).size();
        String answer = new LicenseRequest(context, "daily", userId, appCount).requestLicense(context, null);
        if (!TextUtils.isEmpty(answer)) {
            LicensePrefs.saveReportDate(context, today);
            unregisterReceiver(context);
        }
    }

    private static synchronized void registerReceiver(Context context) {
        if (receiver == null) {
            receiver = new NetWorkReceiver();
            receiverContext = context.getApplicationContext();
            receiverContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Stops listening for connections (on the context that started to). */
    public static synchronized void unregisterReceiver(Context context) {
        if (receiver != null) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
            receiverContext = null;
        }
    }

    /** Ends the worker thread; the next sync starts a new one. */
    public static synchronized void releaseResources(Context context) {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
