package com.midenix.dongxin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drasaria.fjmmy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Fjmmy_110086";
  public static final String FLAVOR_channel = "_110086";
  public static final String FLAVOR_brand = "Fjmmy";
  public static final int VERSION_CODE = 113;
  public static final String VERSION_NAME = "3.0.5";
  public static final String PUBLISH_TIME = "2019022516";
  public static final String URL_IM_HOST = "http://push.app.example:9095";
  public static final String URL_HOST = "https://api.app.example";
  public static final String COMPANY_NAME = "Example Company Ltd.";
  public static final String QQ_ID = "";
  public static final String QQ_SECRET = "";
  public static final boolean LOG_DEBUG = false;
}
