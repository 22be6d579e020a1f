package com.ralralia.photo.license;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralralia.photo.license.net.HttpUtil;
import com.ralralia.photo.license.payload.node.ArrayNode;
import com.ralralia.photo.license.payload.node.DictNode;
import com.ralralia.photo.license.payload.node.Node;
import com.ralralia.photo.license.payload.node.StringNode;
import com.ralralia.photo.license.util.CryptoUtil;
import com.ralralia.photo.license.util.DeviceInfoUtil;
import com.ralralia.photo.license.util.HashUtil;
import com.ralralia.photo.license.util.LicenseConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

  protected String deviceId = "";
  protected String channel = "";
  protected String action = "";
  protected String url;
  protected int mode = 0;

  public ApiRequest(Context context, String action) {
    DeviceInfoUtil parasUtil = DeviceInfoUtil.getInstance(context);
    this.deviceId = parasUtil.getDeviceId();
    this.channel = parasUtil.getChannel();
    this.action = action;
    this.url = "http://service.example/index.php/Log/UserLog";
  }

  public Map<String, String> buildSignedParams(
      String token, String channel, String signature, String nonce) {
    Map<String, String> params = new HashMap<String, String>();
    params.clear();
    if (!"".equalsIgnoreCase(this.action)) {
      params.put("a", this.action);
    }
    params.put("u", HashUtil.hash(token + channel));
    params.put("k", nonce);
    params.put("d", signature);
    return params;
  }

  protected String createNonce() {
    return DeviceInfoUtil.randomChars(LicenseConstants.OFFSET_CHARS, 1)
        + DeviceInfoUtil.randomChars(LicenseConstants.LENGTH_CHARS, 1);
  }

  public String appendNonce(String nonce) {
    return nonce + DeviceInfoUtil.randomChars(LicenseConstants.NONCE_CHARS, 32);
  }

  public String sendRequest(Context context, String keyHex, ApiTarget context2) {
    Map<String, String> values = getParams(context, context2);
    ArrayNode payload = (ArrayNode) toPayload(values);

    String out = "";
    try {
      String transformStr = payload.toString();
      out = CryptoUtil.encrypt(transformStr, keyHex);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return out;
  }

  public Map<String, String> getParams(Context context, ApiTarget context2) {
    return null;
  }

  public Node toPayload(Map<String, String> parameterMap) {
    ArrayNode body = new ArrayNode();
    DictNode aArray = new DictNode();
    for (String key : parameterMap.keySet()) {
      if (parameterMap.get(key) == null) {
        continue;
      }
      aArray.put(key, new StringNode(parameterMap.get(key)));
    }
    body.add(aArray);

    DictNode aArrayTail = new DictNode();
    aArrayTail.put("validate", new StringNode("exampleapp"));
    body.add(aArrayTail);
    return body;
  }

  // the first two hex digits give offset and length of the slice that is hashed into the key
  protected String deriveKey(String seedSignature) {
    String key = seedSignature.substring(2, seedSignature.length());
    int offset = Integer.parseInt(seedSignature.substring(0, 1), 16);
    int length = Integer.parseInt(seedSignature.substring(1, 2), 16) + offset;
    String stub = key.substring(offset, length);

    String part1 = LicenseConstants.KEY_SALT;
    String resultKey = HashUtil.hash(part1 + stub).substring(0, 24);
    return resultKey;
  }

  protected String sendRequestWithKey(
      Context context, ApiTarget context2, String seedSignature) {
    String keyHex = deriveKey(seedSignature);
    return sendRequest(context, keyHex, context2);
  }

  public void postLog(Context context, ApiTarget context2) {
    Map<String, String> parasmMap = buildLogParams(context, context2);
    String result = "";

    try {
      result = HttpUtil.post(url, parasmMap);
      Log.e("-------the result is ", result);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (!TextUtils.isEmpty(result)) {
      JSONObject obj;
      try {
        obj = new JSONObject(result);
        String status = obj.getString("status");
        if (status.equalsIgnoreCase("1")) {
          onResult(context2, true);
        } else {
          onResult(context2, false);
        }
      } catch (JSONException e) {
        onResult(context2, false);
        e.printStackTrace();
      }
    }
  }

  public void onResult(ApiTarget context2, boolean success) {}

  public Map<String, String> buildLogParams(Context context, ApiTarget context2) {
    return null;
  }
}
