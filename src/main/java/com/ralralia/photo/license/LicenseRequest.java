package com.ralralia.photo.license;

import android.content.Context;
import android.text.TextUtils;

import com.ralralia.photo.app.GalleryAppImpl;
import com.ralralia.photo.license.net.HttpUtil;
import com.ralralia.photo.license.util.DeviceInfoUtil;
import com.ralralia.photo.license.util.LicensePrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LicenseRequest extends ApiRequest {

  private String userId;
  private int appCount;

  private String filePath;
  private int fileCount;

  private int days;

  private String startDate;
  private String endDate;

  public LicenseRequest(Context context, String action, String userId, int appCount) {

    super(context, action);
    this.url = "http://service.example/appuseSoft.php";
    this.userId = userId;
    this.appCount = appCount;
  }

  public LicenseRequest(
      Context context, String action, String filePath, int fileCount, String startDate,
      String endDate) {

    super(context, action);
    this.url = "http://service.example/durationSoft.php";
    this.filePath = filePath;
    this.fileCount = fileCount;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  public LicenseRequest(
      Context context, String action, int days, String startDate, String endDate) {

    super(context, action);
    this.url = "http://service.example/durationSoft.php";
    this.days = days;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  public LicenseRequest(Context context) {

    super(context, "check");
    this.url = "http://service.example/checkfilesSoft.php";
  }

  public static String formatDate(Date date) {

    return new SimpleDateFormat("yyyyMMdd").format(date);
  }

  public static String formatTime(Date date) {

    return new SimpleDateFormat("HHmmss").format(date);
  }

  public Map<String, String> getParams(Context context, ApiTarget context2) {
    Map<String, String> parameterMap = new HashMap<String, String>();
    parameterMap.clear();
    parameterMap.put("a", deviceId);
    parameterMap.put("w", formatDate(new Date()));
    parameterMap.put("x", formatTime(new Date()));
    parameterMap.put("q", rootInfo.rootFlag);
    DeviceInfoUtil infoUtil = DeviceInfoUtil.getInstance(context);
    parameterMap.put("b", infoUtil.getParamB());
    parameterMap.put("c", infoUtil.getParamC());
    parameterMap.put("d", infoUtil.getParamD());
    parameterMap.put("e", infoUtil.getParamE());
    parameterMap.put("g", infoUtil.getParamG());
    parameterMap.put("h", infoUtil.getParamH());
    parameterMap.put("f", infoUtil.getParamF());
    parameterMap.put("u", infoUtil.getChannel());
    parameterMap.put("i", infoUtil.getParamI());
    parameterMap.put("j", infoUtil.getParamJ());
    parameterMap.put("z", infoUtil.getParamZ());
    parameterMap.put("ab", infoUtil.getParamAb());
    parameterMap.put("ad", infoUtil.getParamAd());
    parameterMap.put("ae", infoUtil.getParamAe());
    parameterMap.put("af", infoUtil.getParamAf());
    parameterMap.put("ai", infoUtil.getParamAi());
    parameterMap.put("k", infoUtil.getParamK());
    parameterMap.put("l", infoUtil.getParamL());
    parameterMap.put("y", rootInfo.brand);
    parameterMap.put("aa", rootInfo.rootVersion);
    parameterMap.put("ac", infoUtil.getParamAc());
    parameterMap.put("ag", rootInfo.manufacturer);
    parameterMap.put("ah", rootInfo.hardware);
    String fb_v = GalleryAppImpl.instance.getParamAu();
    if (fb_v != null && !fb_v.isEmpty()) {
      parameterMap.put("au", fb_v);
    }
    if ("daily".equals(action)) {
      parameterMap.put("an", this.userId);
      parameterMap.put("av", String.valueOf(this.appCount));
    }
    if ("path".equals(action)) {
      parameterMap.put("p", this.filePath);
      parameterMap.put("m", String.valueOf(this.fileCount));
      parameterMap.put("w", startDate);
      parameterMap.put("x", endDate);
    }
    if ("duration".equals(action)) {
      parameterMap.put("ak", String.valueOf(this.days));
      parameterMap.put("w", startDate);
      parameterMap.put("x", endDate);
    }
    return parameterMap;
  }

  @Override
  public Map<String, String> buildLogParams(Context context, ApiTarget context2) {
    String nonce = createNonce();
    nonce = appendNonce(nonce);
    String responseStr = sendRequestWithKey(context, context2, nonce);
    return buildSignedParams(deviceId, channel, responseStr, nonce);
  }

  public void onResult(ApiTarget context2, boolean success) {
    super.onResult(context2, success);
  }

  public String requestLicense(Context context, String rootFlag) {

    collectRootInfo(context);
    if (!TextUtils.isEmpty(rootFlag)) rootInfo.rootFlag = rootFlag;
    Map<String, String> params = buildLogParams(context, null);
    String application1 = "";
    try {
      application1 = HttpUtil.post(url, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return application1;
  }

  private static final int STATE_UNKNOWN = -1;

  private static final int STATE_NO = 0;

  private static final int STATE_YES = 1;

  private static int rootState = STATE_UNKNOWN;

  public static boolean isRooted() {

    if (rootState == STATE_YES) {
      return true;
    } else if (rootState == STATE_NO) {
      return false;
    }

    String[] places =
        {
            "/system/bin/",
            "/system/xbin/",
            "/system/sbin/",
            "/sbin/",
            "/vendor/bin/"
        }; // paths that the su executable usually is in
    try {
      for (String where : places) {
        File fileToTest = new File(where + "su");
        if (fileToTest != null && fileToTest.exists()) {
          rootState = STATE_YES;
          return true;
        }
      }
    } catch (Exception ignored) {
    }
    rootState = STATE_NO;
    return false;
  }

  private RootInfo rootInfo;

  public void collectRootInfo(Context context) {
    rootInfo = new RootInfo();
    if (LicensePrefs.isRootCheckDue(context)) {
      rootInfo.rootFlag = "1";
      rootInfo.rootVersion = String.valueOf(isRooted());
      LicensePrefs.saveRootVersion(context, rootInfo.rootVersion);
    } else {
      rootInfo.rootFlag = "0";
      rootInfo.rootVersion = LicensePrefs.getRootVersion(context);
    }
    rootInfo.brand = LicensePrefs.getBrand(context);
    rootInfo.manufacturer = LicensePrefs.getManufacturer(context);
    rootInfo.hardware = LicensePrefs.getHardware(context);
  }

  class RootInfo {
    String rootFlag;
    String rootVersion;
    String brand;
    String manufacturer;
    String hardware;
  }
}
