package com.ralralia.photo.license.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ralralia.myphoto.R;
import com.ralralia.photo.license.StorageStats;
import com.ralralia.photo.media.NetworkUtils;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The device facts that the usage reports carry. The letters are the report's field names; what
 * each field holds is this build's choice (the first commit names the fields only):
 * b model, c Android release, d SDK level, e app version name, f app version code, g language,
 * h country, i/j screen width/height in px, k screen density, l network (wifi, mobile, none),
 * z package, ab time zone, ac/ad external storage total/free bytes, ae device, af product,
 * ai build id.
 */
public class DeviceInfoUtil {

  private static final String PREFS = "license";
  private static final String KEY_DEVICE_ID = "device_id";
  private static final SecureRandom RANDOM = new SecureRandom();

  private static DeviceInfoUtil instance;

  private final Context context;

  private DeviceInfoUtil(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized DeviceInfoUtil getInstance(Context context) {
    if (instance == null || instance.context != context.getApplicationContext()) {
      instance = new DeviceInfoUtil(context);
    }
    return instance;
  }

  /** n chars picked at random from the alphabet. */
  public static String randomChars(String alphabet, int n) {
    StringBuilder chars = new StringBuilder(n);
    for (int i = 0; i < n; i++) {
      chars.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
    }
    return chars.toString();
  }

  /** The device's Android id, or a random id kept for the app where the device has none. */
  public String getDeviceId() {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (!TextUtils.isEmpty(id)) {
      return id;
    }
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    id = prefs.getString(KEY_DEVICE_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "");
      prefs.edit().putString(KEY_DEVICE_ID, id).commit();
    }
    return id;
  }

  /** The channel the app was published on. */
  public String getChannel() {
    return context.getString(R.string.channel_name);
  }

  public String getParamB() {
    return Build.MODEL;
  }

  public String getParamC() {
    return Build.VERSION.RELEASE;
  }

  public String getParamD() {
    return String.valueOf(Build.VERSION.SDK_INT);
  }

  public String getParamE() {
    PackageInfo info = packageInfo();
    return info == null ? null : info.versionName;
  }

  public String getParamF() {
    PackageInfo info = packageInfo();
    return info == null ? null : String.valueOf(info.versionCode);
  }

  public String getParamG() {
    return Locale.getDefault().getLanguage();
  }

  public String getParamH() {
    return Locale.getDefault().getCountry();
  }

  public String getParamI() {
    return String.valueOf(metrics().widthPixels);
  }

  public String getParamJ() {
    return String.valueOf(metrics().heightPixels);
  }

  public String getParamK() {
    return String.valueOf(metrics().densityDpi);
  }

  public String getParamL() {
    int type = NetworkUtils.getNetworkType(context);
    if (type == NetworkUtils.TYPE_WIFI) {
      return "wifi";
    }
    return type == NetworkUtils.TYPE_MOBILE ? "mobile" : "none";
  }

  public String getParamZ() {
    return context.getPackageName();
  }

  public String getParamAb() {
    return TimeZone.getDefault().getID();
  }

  public String getParamAc() {
    StorageStats stats = storage();
    return String.valueOf(stats.getBlockSize() * stats.getBlockCount());
  }

  public String getParamAd() {
    StorageStats stats = storage();
    return String.valueOf(stats.getBlockSize() * stats.getAvailableBlocks());
  }

  public String getParamAe() {
    return Build.DEVICE;
  }

  public String getParamAf() {
    return Build.PRODUCT;
  }

  public String getParamAi() {
    return Build.DISPLAY;
  }

  private PackageInfo packageInfo() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  private DisplayMetrics metrics() {
    return context.getResources().getDisplayMetrics();
  }

  private StorageStats storage() {
    return new StorageStats(Environment.getExternalStorageDirectory().getAbsolutePath());
  }
}
