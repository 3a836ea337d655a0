package com.jalverel.helpontour;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.artist_app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorTemplate";
  public static final String OKHTTP_VERSION = "4.12.0";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.4.0";
}
