/*
 * Static checks of the running Android API level against fixed or given version codes.
 */
package com.torrorex.photo.editor.util;

import android.os.Build;

public abstract class SdkVersion {

    public static boolean isKitKat() {
        // Exact match: true on KitKat only, not on later releases.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean isSdkAtLeast(int sdkInteger) {
        return Build.VERSION.SDK_INT >= sdkInteger;
    }
}
