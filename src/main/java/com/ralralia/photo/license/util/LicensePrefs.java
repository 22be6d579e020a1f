package com.ralralia.photo.license.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The reports' remembered device facts: the result of the last root check, when it ran, and the
 * brand, manufacturer and hardware seen then, and the day of the last daily report. The check is
 * due once a day.
 */
public class LicensePrefs {

  private static final String PREFS = "license";
  private static final String KEY_ROOT_VERSION = "root_version";
  private static final String KEY_ROOT_CHECKED = "root_checked";
  private static final String KEY_BRAND = "brand";
  private static final String KEY_MANUFACTURER = "manufacturer";
  private static final String KEY_HARDWARE = "hardware";
  private static final String KEY_REPORT_DATE = "report_date";
  private static final long ROOT_CHECK_INTERVAL_MS = 24L * 60 * 60 * 1000;

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static boolean isRootCheckDue(Context context) {
    long checked = prefs(context).getLong(KEY_ROOT_CHECKED, 0);
    return System.currentTimeMillis() - checked >= ROOT_CHECK_INTERVAL_MS;
  }

  /** Keeps the check's result with the device's brand, manufacturer and hardware. */
  public static void saveRootVersion(Context context, String rootVersion) {
    prefs(context).edit()
        .putString(KEY_ROOT_VERSION, rootVersion)
        .putLong(KEY_ROOT_CHECKED, System.currentTimeMillis())
        .putString(KEY_BRAND, Build.BRAND)
        .putString(KEY_MANUFACTURER, Build.MANUFACTURER)
        .putString(KEY_HARDWARE, Build.HARDWARE)
        .commit();
  }

  public static String getRootVersion(Context context) {
    return prefs(context).getString(KEY_ROOT_VERSION, null);
  }

  public static String getBrand(Context context) {
    return prefs(context).getString(KEY_BRAND, null);
  }

  public static String getManufacturer(Context context) {
    return prefs(context).getString(KEY_MANUFACTURER, null);
  }

  public static String getHardware(Context context) {
    return prefs(context).getString(KEY_HARDWARE, null);
  }

  /** The day (yyyyMMdd) the daily usage report last reached the server, or "". */
  public static String getReportDate(Context context) {
    return prefs(context).getString(KEY_REPORT_DATE, "");
  }

  public static void saveReportDate(Context context, String day) {
    prefs(context).edit().putString(KEY_REPORT_DATE, day).commit();
  }
}
