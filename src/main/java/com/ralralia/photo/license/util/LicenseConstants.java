package com.ralralia.photo.license.util;

/**
 * The alphabets of a report's nonce and the salt of its key. The first commit does not hold their
 * values: these are plain ones of this build (see the README).
 */
public class LicenseConstants {

  /** Hex digits for the slice's offset; with LENGTH_CHARS the slice stays inside the 32 chars. */
  public static final String OFFSET_CHARS = "0123456789abcdef";

  /** Hex digits for the slice's length, never 0. */
  public static final String LENGTH_CHARS = "123456789abcdef";

  /** The alphabet of the nonce's 32 random chars. */
  public static final String NONCE_CHARS =
      "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

  public static final String KEY_SALT = "myphoto-report";
}
