package com.syvavia.ekosdk.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.syvavia.ekosdk.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String EKO_HTTP_URL_PROD = "https://api.service.example/";
  public static final String EKO_SOCKET_URL_PROD = "https://api.service.example/";
  public static final int EKO_USER_DATABASE_VERSION = 52900000;
  public static final String GIT_BRANCH = "HEAD";
  public static final String GIT_COMMIT_HASH = "5ab73e8e54238c7f337b194592177d1db4552079";
  public static final String GIT_SHA = "5ab73e8";
  public static final long VERSION_CODE = 52900000L;
  public static final String VERSION_NAME = "5.29.0";
}
