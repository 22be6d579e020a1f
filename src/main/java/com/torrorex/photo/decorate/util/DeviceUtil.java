package com.torrorex.photo.decorate.util;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

/**
 * Device identity.
 */
public class DeviceUtil {

    /**
     * The device's Android id, or "" when it has none.
     */
    public static String getUid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * True when the device speaks Chinese.
     */
    public static boolean isChineseLocale(Context context) {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
