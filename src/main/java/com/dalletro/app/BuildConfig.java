package com.dalletro.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.dalletro.app";
  public static final String FLAVOR = "meizu";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "3.0.1";
  public static final String BASE_API = "http://app.example";
}
