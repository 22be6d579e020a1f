package com.torrorex.photo.sticker.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.torrorex.photo.decorate.util.AppUtil;
import com.torrorex.photo.decorate.util.CryptoUtil;
import com.torrorex.photo.decorate.util.DeviceUtil;
import com.torrorex.photo.httplibrary.api.ApiRequest;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.RequestParams;
import com.torrorex.photo.sticker.core.StickerItem;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络获取StickerItem
 */

public class StickerNetLoader extends ApiRequest {

    private Context context;
    private String requestData;

    /**
     * The endpoint is chosen once from the locale at construction. A later locale change does not
     * affect this instance.
     */
    public StickerNetLoader(Context context, String jsonStr) {
        this.context = context;
        this.apiName = "frame";
        this.requestType = 200;
        this.url = DeviceUtil.isChineseLocale(context) ?
                "http://zh.res.photoapp.example/api/bubble.php" :
                "http://en.gallery.photoapp.example/api/bubble.php";
        this.requestData = jsonStr;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        String uid = DeviceUtil.getUid(context);
        params.put("uid", uid);
        params.put("sysver", Build.VERSION.RELEASE);
        // The version code and timestamp are sent as strings, and the timestamp is in
        // milliseconds.
        params.put("ver", "" + AppUtil.getVersionCode(context));
        params.put("mobilemodel", Build.DEVICE);
        params.put("installtime", "");
        params.put("date", "" + System.currentTimeMillis());
        params.put("channel", "1");
        params.put("country", Locale.getDefault().getCountry());
        // The key is derived from uid, so it must be built from the same uid sent in the "uid"
        // field.
        params.put("key", CryptoUtil.encrypt(CryptoUtil.encrypt(uid + "API_KEY_SALT")));
        Log.e("demo3", "jsonStr:" + requestData);
        params.put("data", requestData);
        params.put("sid", "");
        params.put("group", "1");
        return params;
    }

    @Override
    protected ApiResponse parseResponse(Response response) throws Exception {
        StickerListResponse rst = new StickerListResponse();
        // The body can be read only once, so it is parsed from this single string.
        String jsonStr = response.body().string();
        JSONObject rootObject = new JSONObject(jsonStr);
        // The presence of "errorcode" alone marks failure (code -1), whatever its value. Stickers
        // and check are then left unset.
        if (rootObject.has("errorcode")) {
            rst.code = -1;
        } else {
            rst.code = 200;
            //解析贴纸
            if (rootObject.has("data")) {
                JSONArray stickerRes = rootObject.getJSONArray("data");
                rst.stickers = new ArrayList<StickerItem>();
                // An entry that is not a JSON object throws outside the try block and aborts the
                // whole parse.
                for (int i = 0; i < stickerRes.length(); i++) {
                    JSONObject stickerObject = stickerRes.getJSONObject(i);
                    // An entry whose fields have the wrong type is skipped, and the rest are kept.
                    try {
                        StickerItem stickerItem = parseSticker(stickerObject);
                        rst.stickers.add(stickerItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (rootObject.has("check")) {
                rst.checkCode = rootObject.getString("check");
            }
        }
        return rst;
    }

    /**
     * Builds a NET sticker. Missing fields keep their defaults: id 0 and null URLs.
     */
    private StickerItem parseSticker(JSONObject object) throws JSONException {
        StickerItem stickerRes = new StickerItem();
        stickerRes.setSource(StickerItem.StickerSource.NET);
        if (object.has("aid")) {
            stickerRes.setStickerId(object.getInt("aid"));
        }
        if (object.has("img")) {
            stickerRes.setImageUrl(object.getString("img"));
        }
        if (object.has("url")) {
            stickerRes.setLinkUrl(object.getString("url"));
        }
        Log.d("demo3", "stickerRes:" + stickerRes.getStickerId());
        return stickerRes;
    }
}
