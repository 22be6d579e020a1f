/*
 * Ordered list of name and value pairs that JsonEncoder turns into a request body. Every value is
 * stored as text, and duplicates are kept in insertion order.
 */
package com.torrorex.photo.httplibrary.api;

import java.util.ArrayList;

/**
 * 请求的参数集合
 */
public class RequestParams {
    private ArrayList<Param> items = new ArrayList<Param>();

    public void put(String key, int value) {
        items.add(new Param(key, "" + value));
    }

    public void put(String key, String value) {
        items.add(new Param(key, value));
    }

    /**
     * Skips the pair when key or value is null; otherwise wraps the value in CDATA markers, e.g.
     * abc becomes <![CDATA[abc]]>.
     */
    public void putCData(String key, String value){
        if(null != key && null != value){
            String s = "<![CDATA["+value+"]]>";
            items.add(new Param(key, s));
        }
    }

    /**
     * Booleans are stored as the text true or false, so they reach JSON as strings.
     */
    public void put(String key, boolean value) {
        items.add(new Param(key, value ? "true" : "false"));
    }

    public ArrayList<Param> getItems() {
        return items;
    }

    public class Param {
        public String name;
        public String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
