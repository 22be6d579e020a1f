/*
 * Checks for a newer build of the app on a background thread and offers to install it.
 * onStartCommand starts UpdateThread unless one is running. The thread gets update JSON from
 * LicenseRequest, parses it, and calls prepareUpdate when the parsed position beats the installed
 * version code. prepareUpdate downloads the apk once per announced name and records the name and
 * path in PreferenceUtil. installIfDue then launches the system installer at most once a day,
 * between hours 7 and 21, and only for an apk with this app's package name and signatures.
 * Afterwards the thread imports privacy labels and clears the running flag.
 */
package com.ralralia.photo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.torrorex.photo.cleaner.util.TimeUtil;
import com.ralralia.myphoto.R;
import com.ralralia.photo.app.GalleryActivity;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.license.LicenseRequest;
import com.ralralia.photo.media.NetworkSyncHelper;
import com.ralralia.photo.media.NetworkUtils;
import com.ralralia.photo.media.PreferenceUtil;
import com.ralralia.photo.media.StorageUtil;
import com.ralralia.photo.media.UpdateParser;
import com.ralralia.photo.media.VersionUtil;
import com.ralralia.photo.model.FileItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

public class UpdateService extends Service {

    /**
     * Set to the service itself in onCreate and used as the Context everywhere, including on the
     * update thread.
     */
    private Context context;
    private static final String TAG = UpdateService.class.getSimpleName();
    private PendingIntent pendingIntent = null;
    /**
     * Only showUpdateNotification sets these; until then nManager is null and installApk skips the
     * cancel.
     */
    private NotificationManager nManager = null;
    private Notification notification = null;

    /**
     * True while an UpdateThread runs. onStartCommand sets it before starting one and the thread
     * clears it at its end, so repeated start commands don't overlap checks.
     */
    private boolean update = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // On API level 17 and below the service runs in the foreground with a blank notification;
        // onDestroy stops that under the same check.
        if (Build.VERSION.SDK_INT <= 17) {
            startForeground(4097, new Notification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!update) {
            update = true;
            new UpdateThread().start();
        }

        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        // NetworkSyncHelper's receiver and resources are released before the service is destroyed.
        NetworkSyncHelper.unregisterReceiver(context);

        if (Build.VERSION.SDK_INT <= 17) {
            stopForeground(true);
        }
        NetworkSyncHelper.releaseResources(context);
        super.onDestroy();
    }

    /**
     * update info
     */
    private void handleUpdateInfo(final String jsonStr) {
        // Null or empty JSON, or a null parse result, ends the check without action.
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }
        FileItem f = UpdateParser.parse(jsonStr);
        if (f == null) {
            return;
        }

        // only update to a newer version
        int versionCode = VersionUtil.getVersionCode(context);
        // Only a strictly greater position triggers an update: with version code 12, position 12
        // does nothing and 13 proceeds.
        if (f.getPosition() > versionCode) {
            prepareUpdate(f);
        }
    }

    /**
     * request update info
     */
    private void fetchUpdateInfo() {
        // With no network no request is made; the thread still goes on to import labels.
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.TYPE_NONE) {
            return;
        }
        LicenseRequest req = new LicenseRequest(context);
        String jsonStr = req.requestLicense(context, null);
        if (!TextUtils.isEmpty(jsonStr)) {
            handleUpdateInfo(jsonStr);
        }
    }

    /**
     * Downloads the apk unless this version is already downloaded, then
     * offers to install it unless it is the last version.
     *
     * @param fileItem
     */
    public void prepareUpdate(FileItem fileItem) {
        // Downloads again when the stored name differs from this item's name or the stored apk
        // file is gone; otherwise the earlier download is reused.
        if (!PreferenceUtil.getDownloadedVersion(context).equals(fileItem.getName()) || !new File(PreferenceUtil.getDownloadedApkPath(context)).exists()) {
            // save apk in download path
            StringBuilder sb = new StringBuilder();
            sb.append(StorageUtil.getDownloadDir(context));
            sb.append(File.separator);
            sb.append(getString(R.string.app_name));
            sb.append(StorageUtil.getApkExtension());
            // Path is download dir, separator, app name and apk extension, so every download
            // writes the same file.
            String savePath = sb.toString();
            File apkFile = new File(savePath);
            try {
                // Name and path are saved only after a complete download, so after a partial one
                // the old name stays and the next run downloads again.
                if (downloadFile(context, fileItem.getThumbnail(), apkFile)) {
                    // store the version info
                    PreferenceUtil.saveDownloadedVersion(context, fileItem.getName());
                    PreferenceUtil.saveDownloadedApkPath(context, savePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // install
        File apkFile=new File(PreferenceUtil.getDownloadedApkPath(context));
        if(apkFile.exists()){
            // No prompt when the stored last version equals this item's name.
            if(PreferenceUtil.getLastVersion(context).equals(fileItem.getName())){
                return;
            }
            installIfDue(apkFile);
        }

    }
    
    private void installIfDue(File apkFile){
    	String lastDate=PreferenceUtil.getLastPromptDate(context);
    	String today=TimeUtil.formatDate(new Date());
    	// A null or different stored date means no prompt yet today. Outside the window the date
    	// isn't saved, so a later run that day can still prompt. Inside it the date is saved
    	// before installing, so a failed or declined install waits until the next day.
    	if(lastDate==null || !lastDate.equals(today)){
    		if (!isInUpdateWindow()) {
                return;
            }
    		PreferenceUtil.saveLastPromptDate(context, today);
    		installApk(apkFile);
    	}
    }

    public boolean isInUpdateWindow() {
        // Example: hour 6 gives false, 7 true, 21 true, 22 false.
        int hour = Integer.valueOf(TimeUtil.getCurrentHour());
        if (hour > 6 && hour < 22) {
            return true;
        } else {
            return false;
        }
    }
    
    public void installApk(File apkFile) {
        if(nManager!=null){  
             // Removes the notification that showUpdateNotification posts under id 0.
             nManager.cancel(0);  
        }  
        if (!isSignedAsThisApp(apkFile)) {
            return;
        }
        Uri uri = Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A service rather than an activity starts the installer, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // An archive that can't be read, names another package or has no signatures is
            // rejected.
            if (archive == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            // The sets compare signatures regardless of order and must be equal; an apk matching
            // one of two signatures does not pass.
            return new HashSet<Object>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Object>(Arrays.asList(own.signatures)));
        } catch (Exception e) {
            // Any failure reading either package counts as not matching.
            e.printStackTrace();
            return false;
        }
    }

    public void showUpdateNotification(String jsonStr) {
        Intent intent = new Intent(context, GalleryActivity.class);
        // The JSON travels as the updateInfo extra to the GalleryActivity that the notification
        // opens.
        intent.putExtra("updateInfo", jsonStr);
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        nManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        //instantiate a notification
        notification = new Notification();
        notification.defaults = Notification.DEFAULT_SOUND;
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = context.getText(R.string.txt_click_installationed_gprs);
        notification.setLatestEventInfo(context, context.getText(R.string.app_name), context.getText(R.string.txt_click_installationed_gprs), pendingIntent);

        nManager.notify(0, notification);
    }

    public boolean downloadFile(Context context, String urlString, File targetFile) throws Exception {
        long curFileLen = 0;
        long fileLen = 0;
        URL url;

        HttpURLConnection urlConn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {

            url = new URL(urlString);
            urlConn = (HttpURLConnection) url.openConnection();
            // Asking for identity encoding keeps the body uncompressed, so the byte count can
            // equal the announced length.
            urlConn.setRequestProperty("Accept-Encoding", "identity");
            urlConn.setRequestProperty("User-Agent", "PacificHttpClient");

            urlConn.setConnectTimeout(30000);
            urlConn.setReadTimeout(30000);
            // getContentLength returns -1 when the server sends no length, and the final check
            // then fails.
            fileLen = urlConn.getContentLength();
            int statusCode = urlConn.getResponseCode();
            // Only 404 is rejected here. Anything thrown in the try is printed, and the method
            // falls through to the length check.
            if (statusCode == 404) {
                throw new Exception("fail!");
            }

            in = urlConn.getInputStream();

            // Opening without append truncates any earlier file at that path.
            out = new FileOutputStream(targetFile, false);

            byte buffer[] = new byte[1024 * 4];
            int readLen = 0;

            // read returns -1 at end of stream; a 0 would also end the loop.
            while ((readLen = in.read(buffer)) > 0) {
                out.write(buffer, 0, readLen);
                curFileLen += readLen;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
                urlConn = null;
            }

            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }
        }

        // complete only when the whole announced length was received
        return fileLen != 0 && curFileLen == fileLen;
    }

    /**
     * do update in a new thread
     */
    class UpdateThread extends Thread {
        @Override
        public void run() {
            // Steps run in turn on this thread, and update is cleared last so a later start
            // command can begin a new check.
            fetchUpdateInfo();
            // Labels are imported whether or not an update was found.
            MediaDb.importPrivacyLabels(context);
            update = false;
        }
    }

}
