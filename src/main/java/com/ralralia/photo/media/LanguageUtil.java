package com.ralralia.photo.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * The device's language, and places shown in a map app.
 */
public class LanguageUtil {

    /** True for any Chinese locale. */
    public static boolean isChinese() {
        return Locale.CHINESE.getLanguage().equals(getLanguage());
    }

    /** The language code of the default locale, e.g. "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Opens a map app at the place; false when no app can show it. */
    public static boolean openMap(Context context, double latitude, double longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
