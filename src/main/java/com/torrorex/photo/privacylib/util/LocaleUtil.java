package com.torrorex.photo.privacylib.util;

import android.content.Context;

import java.util.Locale;

public class LocaleUtil {

    /**
     * True for any Chinese locale of the app's configuration, whatever its country.
     */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }
}
