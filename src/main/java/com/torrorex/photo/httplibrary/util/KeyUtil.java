package com.torrorex.photo.httplibrary.util;

import com.torrorex.photo.decorate.util.CryptoUtil;

import java.security.SecureRandom;

/**
 * The one-time key of a report: two hex digits (offset and length of a slice) followed by 32
 * random hex digits. The cipher key is the MD5 of a salt and that slice, cut to 24 characters.
 */
public class KeyUtil {

    private static final String KEY_SALT = "KEY_SALT_PLACEHOLDER";
    private static final String HEX = "0123456789abcdef";
    private static final SecureRandom random = new SecureRandom();

    /**
     * The two leading digits: an offset of 0 to 7 and a length of 8 to 15.
     */
    public static String randomKey() {
        return "" + HEX.charAt(random.nextInt(8)) + HEX.charAt(8 + random.nextInt(8));
    }

    public static String formatKey(String key) {
        StringBuilder builder = new StringBuilder(key);
        for (int i = 0; i < 32; i++) {
            builder.append(HEX.charAt(random.nextInt(16)));
        }
        return builder.toString();
    }

    public static String toCipherKey(String key) {
        int offset = Integer.parseInt(key.substring(0, 1), 16);
        int length = Integer.parseInt(key.substring(1, 2), 16);
        String slice = key.substring(2).substring(offset, offset + length);
        return CryptoUtil.md5(KEY_SALT + slice).substring(0, 24);
    }
}
