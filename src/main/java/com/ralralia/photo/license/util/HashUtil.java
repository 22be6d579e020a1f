package com.ralralia.photo.license.util;

import com.torrorex.photo.decorate.util.CryptoUtil;

/**
 * MD5 of a text as 32 lower-case hex digits.
 */
public class HashUtil {

  public static String hash(String text) {
    return CryptoUtil.md5(text);
  }
}
