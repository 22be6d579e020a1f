/*
 * Describes a template-list request for the shared HTTP layer and turns its reply into a
 * PuzzleResponse. The constructor fixes the API name, request type and default endpoint, and
 * getUrl swaps in another host when the default locale's language is Chinese. getParams sends
 * device, version, locale, category and type data, the caller's id list as JSON, and a key made by
 * double hashing the uid with a salt. parseResponse maps each entry of the reply's data array to a
 * CollageTemplate.
 */
package com.torrorex.photo.collagewiz.net.api;

import android.content.Context;
import android.os.Build;

import com.torrorex.photo.collagewiz.model.CollageTemplate;
import com.torrorex.photo.collagewiz.util.DeviceUtil;
import com.torrorex.photo.collagewiz.util.HashUtil;
import com.torrorex.photo.collagewiz.util.PackageUtil;
import com.torrorex.photo.httplibrary.api.ApiRequest;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.RequestParams;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PuzzleRequest extends ApiRequest {

    public final static int modeDefault = 1, modeRandom = 2;

    private Context context;
    /**
     * The default of 1 for categoryId is always replaced by the constructor.
     */
    private int categoryId = 1, templateType;
    private List<Integer> aidList;

    /**
     * id is sent as the cid parameter and type as the type parameter; aidList may be null or
     * empty.
     */
    public PuzzleRequest(Context context, int id, int type, List<Integer> aidList) {
        this.context = context;
        this.categoryId = id;
        this.templateType = type;
        this.apiName = "puzzle";
        this.requestType = 101;
        this.url = "http://en.gallery.collage.example/api/puzzle.php";
        this.aidList = aidList;
    }

    @Override
    public String getUrl() throws Exception {
        // Compares language only, so a Chinese-language locale with any country gets the other
        // host.
        if (Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage())) {
            return "http://zh.res.collage.example/api/puzzle.php";
        } else {
            return super.getUrl();
        }
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The uid feeds both the uid parameter and the key below.
        String uid = DeviceUtil.getUid(context);
        params.put("uid", uid);
        params.put("type", templateType);
        params.put("sysver", Build.VERSION.RELEASE);
        params.put("ver", "" + PackageUtil.getVersion(context));
        params.put("mobilemodel", Build.DEVICE);
        // installtime is always sent as an empty value.
        params.put("installtime", "");
        params.put("date", "" + System.currentTimeMillis()); //当前时间
        params.put("channel", "1");
        params.put("cid", categoryId); //分类id
        params.put("country", Locale.getDefault().getCountry()); //国家
        params.put("data", buildDataJson());
        // The key is the hash of the hash of the uid followed by a fixed salt string, recomputed
        // on each call.
        params.put("key", HashUtil.hash(HashUtil.hash(uid + "<api-salt>")));
        return params;
    }

    @Override
    protected ApiResponse parseResponse(Response response) {
        PuzzleResponse result = new PuzzleResponse();
        try {
            // Reads the whole body into a string, which consumes the OkHttp response body.
            String dataString = response.body().string();
            JSONObject json = new JSONObject(dataString);
            if (json.has("errorcode")) {
                result.code = -1;
            } else {
                result.code = 200;
                if (json.has("data")) {
                    JSONArray array = json.getJSONArray("data");
                    if (array == null) return null;

                    int length = array.length();
                    // An empty data array ends parsing with null rather than an empty list, and
                    // check is then not read.
                    if (length <= 0) return null;

                    result.items = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        CollageTemplate info = new CollageTemplate();
                        // Every template from this endpoint is marked sizeHalf, and each field
                        // below is set only when its key is present, otherwise the default stays,
                        // for example columns 1.
                        info.scale = CollageTemplate.sizeHalf;
                        // Throws if an entry is not an object, and the catch below then discards
                        // the whole result.
                        JSONObject object = array.getJSONObject(i);
                        if (object.has("aid")) {
                            info.id = object.getInt("aid");
                        }
                        if (object.has("img")) {
                            info.thumbUrl = object.getString("img");
                        }
                        if (object.has("url")) {
                            info.previewUrl = object.getString("url");
                        }
                        if (object.has("c")) {
                            info.columns = object.getInt("c");
                        }
                        result.items.add(info);
                    }
                }
                if (json.has("check")) {
                    result.checkCode = json.getString("check");
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * For ids 3 and 7 this builds [{"aid":3},{"aid":7}]; a null or empty list gives an empty
     * string.
     */
    private String buildDataJson() {
        String dataText = "";
        if (aidList != null && !aidList.isEmpty()) {
            JSONArray array = new JSONArray();
            for (Integer id : aidList) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("aid", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An id that cannot be added is left out of the array instead of failing the
                    // request.
                    obj = null;
                }
                if (obj != null) array.put(obj);
            }
            dataText = array.toString();
        }
        return dataText;
    }
}
