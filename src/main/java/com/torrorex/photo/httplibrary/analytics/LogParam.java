/*
 * A mutable pair of strings added to a LogParams record as an extra field.
 */
package com.torrorex.photo.httplibrary.analytics;

public class LogParam {
    public String key;
    public String value;

    public LogParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Ints are stored as their decimal text, e.g. 7 becomes "7".
     */
    public LogParam(String key, int value) {
        this.key = key;
        this.value = "" + value;
    }
}
