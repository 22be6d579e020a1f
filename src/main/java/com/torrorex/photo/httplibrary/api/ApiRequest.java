/*
 * Base for calls that HttpRequester sends. Subclasses supply the body parameters, a request type
 * used as the call's tag, and a parser for the raw response. The URL is either set directly or
 * derived from apiName.
 */
package com.torrorex.photo.httplibrary.api;

import com.torrorex.photo.httplibrary.AppConfig;
import com.torrorex.photo.httplibrary.util.StringUtil;
import com.squareup.okhttp.Response;

/**
 * api请求基类
 */
public abstract  class ApiRequest {
    /**
     * 相关的api名称,
     */
    protected  String apiName;

    protected  String url;

    protected int requestType;

    protected  RequestParams params = new RequestParams();

    /**
     * When url is empty, it is built from the scene-photos base plus apiName and ".php" and kept;
     * e.g. apiName "list" gives the base followed by list.php. Throws when both are empty, which
     * HttpRequester reports through onError.
     */
    public  String getUrl() throws Exception {
        if(StringUtil.isEmpty(url)){
           if(StringUtil.isEmpty(apiName)){
               throw  new Exception("没有正确的接口名称...");
           }
            url = AppConfig.SCENE_PHOTOS_URL + apiName+".php";
        }
        return  url;
    }

    public int getRequestType() {
        return requestType;
    }

    protected abstract  ApiResponse parseResponse(Response response) throws  Exception;

    public abstract  RequestParams getParams();
}
