package com.torrorex.photo.collagewiz.util;

import com.torrorex.photo.decorate.util.CryptoUtil;

public class HashUtil {

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, 32 characters.
     */
    public static String hash(String text) {
        return CryptoUtil.md5(text);
    }
}
