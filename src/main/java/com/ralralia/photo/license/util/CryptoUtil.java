package com.ralralia.photo.license.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a report's payload with its 24-char key: Triple DES (ECB, PKCS5 padding), Base64.
 */
public class CryptoUtil {

  public static String encrypt(String text, String key24) throws Exception {
    Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key24.getBytes("UTF-8"), "DESede"));
    byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
    return Base64.encodeToString(encrypted, Base64.NO_WRAP);
  }
}
