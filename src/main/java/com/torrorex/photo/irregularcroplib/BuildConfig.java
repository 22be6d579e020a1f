package com.torrorex.photo.irregularcroplib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
