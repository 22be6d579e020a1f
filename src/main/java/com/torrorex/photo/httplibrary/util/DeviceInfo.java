package com.torrorex.photo.httplibrary.util;

import android.content.Context;

import com.torrorex.photo.decorate.util.CryptoUtil;
import com.torrorex.photo.decorate.util.DeviceUtil;

/**
 * Who sends the usage reports.
 */
public class DeviceInfo {

    /**
     * The channel the app was published through; the requests of the app all send "1".
     */
    public static String getChannel(Context context) {
        return "1";
    }

    /**
     * The device's Android id.
     */
    public static String getUid(Context context) {
        return DeviceUtil.getUid(context);
    }

    public static String getUserId(Context context) {
        return getUid(context);
    }

    /**
     * The id of this app on this device: the MD5 of its package name and the device's id.
     */
    public static String getAppUid(Context context) {
        return CryptoUtil.md5(context.getPackageName() + getUid(context));
    }
}
