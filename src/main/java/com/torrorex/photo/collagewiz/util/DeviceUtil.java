package com.torrorex.photo.collagewiz.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    /**
     * The device's Android id, or "" when it has none.
     */
    public static String getUid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
