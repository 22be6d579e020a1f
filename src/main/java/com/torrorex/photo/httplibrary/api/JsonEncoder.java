/*
 * Turns RequestParams into JSON text, optionally wrapped under a single outer key.
 */
package com.torrorex.photo.httplibrary.api;

import com.torrorex.photo.httplibrary.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将参数编码成json格式
 */
public class JsonEncoder {

    /**
     * Each param becomes a string member, and a repeated name keeps the last value. Example:
     * params a=1 and b=x with jsonStr "data" give {"data":{"a":"1","b":"x"}}; with a null or empty
     * jsonStr the result is just the inner object. Null params give an empty object, and a
     * JSONException such as a null name yields the empty string.
     */
    public static String encode(RequestParams params, String jsonStr){
        String js = "";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject paramsObject = new JSONObject();
            if(null != params){
                ArrayList<RequestParams.Param> items = params.getItems();
                String value;
                for(int i = 0; i < items.size(); i++){
                    value = items.get(i).value;
                    paramsObject.put(items.get(i).name,  value);
                }
            }
            if(!StringUtil.isEmpty(jsonStr)) {
                jsonObject.put(jsonStr, paramsObject);
                js = jsonObject.toString();
            }
            else
                js = paramsObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }


}
