package com.torrorex.photo.httplibrary.util;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null and "" are empty; blanks are not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
