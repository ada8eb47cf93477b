package com.telledex.Teacher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig{
  public static final String APPLICATION_ID = "com.telledex.Teacher";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 513;
  public static final String VERSION_NAME = "5.13";
  public static final String UTSVersion = "30394235343733";
}
