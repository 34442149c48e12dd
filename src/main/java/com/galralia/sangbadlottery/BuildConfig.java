package com.galralia.sangbadlottery;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galralia.sangbadlottery";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.4.4";
  public static final String Base_Update = "https://app-host.example";
  public static final String Base_Url = "https://app-host.example";
}
