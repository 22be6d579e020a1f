/*
 * Sends ApiRequest objects asynchronously with one lazily created client. The encoded parameters
 * are posted as the body, or a GET is issued when there are none. Each call is tagged with the
 * request's type, so ResponseHandler can report back through the single RequestCallback with that
 * type, and cancel can drop calls by the same tag. Set the callback before send, because results
 * are dropped while it is null.
 */
package com.torrorex.photo.httplibrary.api;

import com.torrorex.photo.httplibrary.AppConfig;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.concurrent.TimeUnit;

public class HttpRequester {

    private OkHttpClient client;
    private Request.Builder requestBuilder;
    public static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("text/x-markdown; charset=utf-8");

    /**
     * Both methods receive the request type, which lets one callback tell several outstanding
     * requests apart. Calls come from OkHttp's worker thread, or from the sending thread when the
     * URL can't be built.
     */
    public interface  RequestCallback {
        void onSelect(int requestType, ApiResponse response);
        void onError(int requestType);
    }

    RequestCallback callback;
    public void setCallback(RequestCallback callback) {
        this.callback = callback;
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

    public void send(ApiRequest apiRequest) {
        if (apiRequest != null) {
            initClient();
            RequestBody body =  buildBody(apiRequest);
            // The type is boxed as an Integer tag, and ResponseHandler casts it back to int, so
            // the tag must stay an Integer.
            requestBuilder.tag(apiRequest.requestType);
            Request request;
            try {
                request = body != null ?
                        requestBuilder.url(apiRequest.getUrl()).post(body).build() :
                        requestBuilder.url(apiRequest.getUrl()).get().build();
                client.newCall(request).enqueue(new ResponseHandler(this, apiRequest));
            } catch (Exception e) {
                // Reached when getUrl throws because neither url nor apiName is set. The error is
                // reported synchronously and no request is made.
                if (callback != null) {
                    callback.onError(apiRequest.requestType);
                }
            }
        }
    }

    /**
     * Takes the request type used as the tag; does nothing before the first send.
     */
    public void cancel(Object tag) {
        if (client != null) {
            client.cancel(tag);
        }
    }

    /**
     * Returns null when getParams does, which makes send use GET. Otherwise the params become a
     * flat JSON object text.
     */
    private RequestBody buildBody(ApiRequest apiRequest) {
        RequestBody body = null;
        RequestParams params = apiRequest.getParams();
        if (params != null)  {
            String json = JsonEncoder.encode(params, null);
            body = RequestBody.create(JSON_MEDIA_TYPE, json);
        }
        return body;
    }
}
