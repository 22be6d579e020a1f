package com.torrorex.photo.albumjourney.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ShareUtils {

    /**
     * Offers the image at uri to the apps that can send it; text, when given, goes along with it.
     */
    public static void share(Context context, String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        Intent chooser = Intent.createChooser(intent, null);
        context.startActivity(chooser);
    }
}
