/*
 * Builds one analytics record as a JSONObject. The record holds a fixed set of device, app and
 * time fields under short keys, followed by any extras added beforehand. SafeLogManager calls
 * toJson once per record when it merges a batch, so extras must be added before reporting.
 */
package com.torrorex.photo.httplibrary.analytics;

import android.content.Context;
import android.os.Build;

import com.torrorex.photo.httplibrary.AppConfig;
import com.torrorex.photo.httplibrary.util.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogParams {
    protected Context context;
    private List<LogParam> extras = new ArrayList<>();

    public LogParams(Context context) {
        this.context = context;
    }

    public void addParam(LogParam param) {
        extras.add(param);
    }

    /**
     * Extras are written last, so an extra whose key matches a fixed field replaces it. On a
     * JSONException the whole record becomes null rather than a partial object.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {

            obj.put("b", DeviceInfo.getChannel(context));
            obj.put("c", AppConfig.APP_NAME);   // 程序名称
            obj.put("d", "3001");
            obj.put("i", "112");
            obj.put("u", DeviceInfo.getUserId(context));
            obj.put("h", Build.PRODUCT);  // 手机型号
            obj.put("g", Build.VERSION.RELEASE);//系统版本
            obj.put("x", System.currentTimeMillis());  // 当前时间
            obj.put("au", DeviceInfo.getAppUid(context));
            // Eight-digit year-month-day text in the device's default time zone, stored next to
            // the millisecond timestamp in x.
            obj.put("w", currentDate());
            if (extras != null && !extras.isEmpty()) {
                for (LogParam param : extras) {
                    obj.put(param.key, param.value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

    private String currentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date());
    }
}
