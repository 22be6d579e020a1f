package com.torrorex.photo.editor.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends pictures to other apps.
 */
public class ShareUtil {

    /**
     * The apps that take pictures sent to them (several at once when multiple is set).
     */
    public static List<ResolveInfo> getShareTargets(Context context, boolean multiple) {
        Intent intent = new Intent(multiple ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("image/*");
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * Opens the chooser to send the pictures, with an optional subject and text, or to the given
     * app (package name) only.
     */
    public static void shareImages(Context context, String targetPackage, ArrayList<Uri> images,
            String subject, String text) {
        Intent intent;
        if (images.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, images.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        }
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, null));
        }
    }
}
