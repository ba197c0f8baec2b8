package com.zalrinor.ldwc;

public final class BuildConfig
{
  public static final String APPLICATION_ID = "com.zalrinor.ldwc";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "45463336413330";
  public static final int VERSION_CODE = 297;
  public static final String VERSION_NAME = "1.3.48";
  
  public BuildConfig() {}
}
