/*
 * Maps the error codes defined here to short Chinese descriptions for display.
 */
package com.torrorex.photo.httplibrary.api;

import android.content.Context;

public class ErrorMessages {
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_NETWORK = 0;
    public static final int ERROR_NOT_FOUND = 1;
    public static final int ERROR_TIMEOUT = 2;
    public static final int ERROR_INVALID_URL = 3;
    public static final int ERROR_STORAGE_FULL = 4;
    public static final int ERROR_STORAGE_UNAVAILABLE = 5;
    public static final int ERROR_SERVER = 6;
    public static final int ERROR_CANCELLED = 7;
    public static final int ERROR_OTHER = 13;

    /**
     * Only codes 0 to 5 have text. ERROR_UNKNOWN, ERROR_SERVER, ERROR_CANCELLED, ERROR_OTHER and
     * any other value return null, so callers must handle null.
     */
    public static String getErrorMessage(Context context, int code) {
        String desc = null;
        switch (code) {
            case ERROR_NETWORK:
                desc = "网络异常";
                break;
            case ERROR_NOT_FOUND:
                desc = "资源未找到";
                break;
            case ERROR_TIMEOUT:
                desc = "网络超时";
                break;
            case ERROR_INVALID_URL:
                desc = "非法url";
                break;
            case ERROR_STORAGE_FULL:
                desc = "存储已满";
                break;
            case ERROR_STORAGE_UNAVAILABLE:
                desc = "存储不可用";
                break;
        }
        return desc;
    }
}
