package com.ralralia.photo.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands photos and videos to the apps that share them.
 */
public class ShareUtil {

    /** Opens the chooser of apps that take the items: one item as a stream, several as a list. */
    public static void shareImages(Context context, boolean isVideo, ArrayList<Uri> uris) {
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(isVideo ? "video/*" : "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** The apps that take a shared picture (images) or text (not images): package name to label. */
    public static Map<String, String> getShareApps(Context context, boolean images) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(images ? "image/*" : "text/plain");
        PackageManager pm = context.getPackageManager();
        Map<String, String> apps = new LinkedHashMap<String, String>();
        for (ResolveInfo target : pm.queryIntentActivities(intent, 0)) {
            apps.put(target.activityInfo.packageName, String.valueOf(target.loadLabel(pm)));
        }
        return apps;
    }

    /**
     * Sends the pictures to the given app (package name), or opens the chooser when it is null;
     * subject and text go along when given.
     */
    public static void share(Context context, String targetPackage, ArrayList<Uri> uris, String subject,
            String text) {
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (targetPackage != null) {
            context.startActivity(intent.setPackage(targetPackage));
        } else {
            context.startActivity(Intent.createChooser(intent, null));
        }
    }
}
