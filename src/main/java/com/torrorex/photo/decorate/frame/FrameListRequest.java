/*
 * Builds and parses the request that fetches frame metadata for a list of frame ids. The
 * constructor fixes the API name, request type and default endpoint. getUrl and getParams supply
 * the endpoint and form fields to the ApiRequest base. parseResponse turns the JSON reply into a
 * FrameListResult of FrameInfo entries.
 */
package com.torrorex.photo.decorate.frame;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.torrorex.photo.decorate.model.FrameInfo;
import com.torrorex.photo.decorate.util.AppUtil;
import com.torrorex.photo.decorate.util.CryptoUtil;
import com.torrorex.photo.decorate.util.DeviceUtil;
import com.torrorex.photo.httplibrary.api.ApiRequest;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.RequestParams;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameListRequest extends ApiRequest {
    private List<Integer> frameIds;
    private Context context;

    public FrameListRequest(Context context, List<Integer> frameIds) {
        this.context = context;
        apiName = "frame";
        this.frameIds = frameIds;
        this.requestType = 100;
        this.url = "http://en.gallery.app.example/api/frame.php";
    }

    @Override
    public String getUrl() throws Exception {
        // Switches to a second endpoint when the default language matches the Chinese locale's
        // language code, whatever the country; otherwise the URL set in the constructor applies.
        String language = Locale.CHINA.getLanguage();
        String l = Locale.getDefault().getLanguage();
        if (language.equals(l)) {
            return "http://zh.res.app.example/api/frame.php";
        }
        return super.getUrl();
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        String uuid = DeviceUtil.getUid(context);
        params.put("uid", uuid);
        params.put("sysver", Build.VERSION.RELEASE);
        params.put("ver", AppUtil.getVersionCode(context) + "");
        params.put("mobilemodel", Build.DEVICE);
        params.put("installtime", "");
        params.put("date", System.currentTimeMillis() + "");
        params.put("channel", "1");
        params.put("country", Locale.getDefault().getCountry());
        params.put("data", buildDataJson());
        // The key is an MD5 of an MD5 of the uid joined with a fixed suffix, tying it to this
        // device's uid.
        String md5 = CryptoUtil.md5(uuid + "API_SALT_PLACEHOLDER");
        params.put("key", CryptoUtil.md5(md5));
        return params;
    }

    /**
     * Encodes each id as an object with field aid: ids 3 and 7 become [{"aid":3},{"aid":7}]. A
     * null or empty list yields an empty string.
     */
    private String buildDataJson() {
        String jsonData = "";
        if (frameIds != null && !frameIds.isEmpty()) {
            JSONArray array = new JSONArray();
            for (Integer key : frameIds) {
                JSONObject json = null;
                try {
                    json = new JSONObject();
                    json.put("aid", key);
                } catch (JSONException e) {
                    e.printStackTrace();
                    json = null;
                }
                if (json != null) {
                    array.put(json);
                }
            }
            jsonData = array.toString();
        }
        return jsonData;
    }

    @Override
    protected ApiResponse parseResponse(Response response) throws Exception {
        FrameListResult result = new FrameListResult();
        String jsonStr = response.body().string();
        Log.e("devlog", "jsonStr>>" + jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        // Any errorcode field, whatever its value, marks the reply failed with code -1, and no
        // items are read.
        if (json.has("errorcode")) {
            result.code = -1;
            return result;
        }
        result.code = 200;
        if (json.has("data")) {
            JSONArray array = json.getJSONArray("data");
            if (array == null) {
                return null;
            }
            int len = array.length();
            // An empty data array returns null rather than a result object.
            if (len <= 0) {
                return null;
            }
            result.items = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                JSONObject itemJson = array.getJSONObject(i);
                FrameInfo item = parseFrameItem(itemJson);
                // Entries with a field of the wrong type are dropped instead of failing the whole
                // list.
                if (item != null) {
                    result.items.add(item);
                }
            }
            // check is read only when data is present; a reply without data yields code 200 with
            // items left null.
            if (json.has("check")) {
                result.check = json.getString("check");
            }
        }
        return result;
    }

    /**
     * Every parsed frame is tagged TYPE_SPECIAL; missing fields keep their defaults, and a field
     * of the wrong type makes this return null.
     */
    private FrameInfo parseFrameItem(JSONObject json) {
        FrameInfo info = new FrameInfo();
        info.kind = FrameInfo.TYPE_SPECIAL;
        try {
            if (json.has("aid")) {
                info.id = json.getInt("aid");
            }
            if (json.has("img")) {
                info.iconPath = json.getString("img");
            }
            if (json.has("url")) {
                info.previewPath = json.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
