package com.torrorex.photo.decorate.util;

import android.content.Context;
import android.net.Uri;

import com.torrorex.photo.editor.util.ShareUtil;

import java.util.ArrayList;

/**
 * Sends a picture to another app through the chooser.
 */
public class ShareUtils {

    public static void shareImage(Context context, Uri uri) {
        ArrayList<Uri> images = new ArrayList<Uri>();
        images.add(uri);
        ShareUtil.shareImages(context, null, images, null, null);
    }
}
