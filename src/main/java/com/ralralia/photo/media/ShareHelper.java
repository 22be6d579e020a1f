package com.ralralia.photo.media;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shares the album page's selection.
 */
public class ShareHelper {

    public static void share(Context context, boolean isVideo, ArrayList<Uri> uris) {
        ShareUtil.shareImages(context, isVideo, uris);
    }
}
