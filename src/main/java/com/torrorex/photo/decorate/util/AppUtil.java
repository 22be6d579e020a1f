package com.torrorex.photo.decorate.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App package helpers.
 */
public class AppUtil {

    /**
     * The versionCode of the app's manifest, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
