/*
 * Bridges an OkHttp call back to HttpRequester's callback. The ApiRequest parses the response, and
 * the Integer tag set in send is cast back to int to identify the request type. Nothing is parsed
 * or reported while no callback is set.
 */
package com.torrorex.photo.httplibrary.api;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ResponseHandler implements Callback {
    final HttpRequester requester;
    final  ApiRequest callback;

    ResponseHandler(HttpRequester requester, ApiRequest callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
       if (requester.callback != null) {
           requester.callback.onError((int)request.tag());
       }
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (requester.callback != null) {
           try {
               // A parse exception becomes onError with the same type, so the callback gets
               // exactly one of onSelect or onError per response.
               ApiResponse apiResponse = callback.parseResponse(response);
               requester.callback.onSelect((int)response.request().tag(),apiResponse);
           } catch (Exception e) {
               e.printStackTrace();
                requester.callback.onError((int)response.request().tag());
           }
        }
    }
}
