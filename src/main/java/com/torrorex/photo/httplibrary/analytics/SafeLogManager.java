/*
 * Batches analytics records per report type. Pending records are cached in preferences as JSON
 * array text, and the whole batch is uploaded once it grows past the type's limit or when
 * immediate mode is set. reportBatch merges new records into the cached array, then either stores
 * it again or hands it to uploadPath. uploadPath builds an encrypted form and posts it
 * asynchronously, and UploadCallback empties that path's cache on any server response. The
 * singleton, the shared client and currentPath tie these steps together.
 */
package com.torrorex.photo.httplibrary.analytics;

import android.content.Context;
import android.util.Log;

import com.ralralia.photo.media.NetworkUtils;
import com.torrorex.photo.httplibrary.AppConfig;
import com.torrorex.photo.httplibrary.util.Crypto;
import com.torrorex.photo.httplibrary.util.DeviceInfo;
import com.torrorex.photo.httplibrary.util.KeyUtil;
import com.torrorex.photo.httplibrary.util.PrefStore;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SafeLogManager {

    private static final int LOG_VERSION = 1;
    private static final String PREFIX = "safe_log_";
    /**
     * Shared by all uploads; created in initClient before the first post.
     */
    private static OkHttpClient client;
    private Context context;
    private PrefStore store;

    private static Request.Builder requestBuilder;

    /**
     * Created on the first getInstance call. The context and immediate flag given then stay for
     * the process, and later arguments are ignored.
     */
    public static SafeLogManager instance;

    /**
     * When true, every report made on network type 0 or 1 uploads at once instead of waiting for
     * the limit.
     */
    private boolean immediate = false;

    public static SafeLogManager getInstance(Context context) {
        return getInstance(context, false);
    }

    /**
     * @param immediate 是否立即上传
     */
    public static SafeLogManager getInstance(Context context, boolean immediate) {
        if (instance == null) {
            instance = new SafeLogManager();
            instance.store = new PrefStore(context);
            instance.context = context;
            instance.immediate = immediate;
        }
        return instance;
    }

    private void initClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(AppConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS);
            client.setWriteTimeout(AppConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS);
            client.setReadTimeout(AppConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        if (requestBuilder == null) {
            requestBuilder = new Request.Builder();
        }
    }

    public void report(LogParams params) {
        reportWithType(ReportType.single, params);
    }

    public void reportWithType(ReportType type, LogParams params) {
        List<LogParams> items = new ArrayList<LogParams>();
        items.add(params);
        reportBatch(type, items);
    }

    /**
     * The cached array for the type is the base, so records pile up across calls until uploaded.
     * Example with single (limit 5): four cached records plus one new gives 5, which is not above
     * 5, so the array is cached again. The next record makes 6, and all six are uploaded together.
     * Network types other than 0 and 1 always cache.
     */
    public void reportBatch(ReportType type, List<LogParams> items) {
        JSONArray array = loadCached(type.getName());
        int networkType = NetworkUtils.getNetworkType(context);
        // With null items the cached array is still re-checked, so a call on a different network
        // type can flush it.
        if (items != null) {
            for (LogParams item : items) {
                array.put(item.toJson());
            }
        }
        if (array.length() >= 0) {
            switch (networkType) {
                case 0:
                    if (array.length() > type.getLimit() || immediate) {
                        uploadPath(type.getName(), array);
                    } else {
                        cache(type.getName(), array);
                    }
                    break;
                case 1:
                    if (array.length() > type.getLimit() || immediate) {
                        uploadPath(type.getName(), array);
                    } else {
                        cache(type.getName(), array);
                    }
                    break;
                default:
                    cache(type.getName(), array);
                    break;
            }
        }
    }

    /**
     * Path of the latest upload; UploadCallback reads it to know which cache entry to clear.
     */
    String currentPath = "";

    private void uploadPath(String path, JSONArray array) {
        this.currentPath = path;
        RequestBody body = buildForm(path, array);
        post2(body);
    }


    /**
     * Package-visible so UploadCallback can store an empty array after a response. It overwrites
     * the whole entry for the path.
     */
    final void cache(String path, JSONArray array) {
        store.putString(PREFIX + path, array.toString());
    }

    /**
     * Falls back to an empty array when nothing is stored or the stored text doesn't parse, so
     * reportBatch always has an array to append to.
     */
    private JSONArray loadCached(String path) {
        String cached = store.getString(PREFIX + path, "");
        JSONArray array;
        try {
            array = new JSONArray(cached);
        } catch (Exception e) {
            e.printStackTrace();
            array = new JSONArray();
        }
        return array;
    }


    /**
     * enqueue returns at once; the outcome arrives later on UploadCallback, on OkHttp's worker
     * thread.
     */
    private void post2(RequestBody body) {
        initClient();
        Request request = requestBuilder
                .url(AppConfig.LICENSE_URL)
                .post(body)
                .build();
        client.newCall(request).enqueue(new UploadCallback(this));
    }

    /**
     * Each upload gets a fresh random key. The batch is encrypted with a cipher key derived from
     * it, and the key itself travels in k, next to the device uid in u and the type name in a.
     */
    private RequestBody buildForm(String path, JSONArray array) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        String key = KeyUtil.formatKey(KeyUtil.randomKey());
        builder.add("d", encrypt(key, array));
        builder.add("u", DeviceInfo.getUid(context));
        builder.add("a", path);
        builder.add("k", key);
        return builder.build();
    }

    /**
     * 加密传输的数据
     */
    private String encrypt(String key, JSONArray params) {
        // Appends a validate object carrying the product name before encrypting, so the array
        // passed in gains one element. On any exception json stays empty, and that empty text is
        // what buildForm adds as d.
        String keyStr = KeyUtil.toCipherKey(key);
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put(AppConfig.VALIDATE_KEY, AppConfig.PRODUCT_NAME);
            params.put(obj);
            Log.e("---- encrypt before:", params.toString());
            json = Crypto.encrypt(params.toString(), keyStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("-----加密后的json字符串 :", json);
        return json;
    }
}
