package com.bralavan.warehouse;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bralavan.warehouse";
  public static final String BUILD_TYPE = "release";
  public static final Integer BuildType = 1;
  public static final String HOST_URL = "http://api.portal.example";
  public static final String HOST_URL_APPAPI = "http://app.market.example";
  public static final String HOST_URL_PAYAPI = "http://pay.market.example";
  public static final String HOST_URL_CERTAPI = "http://cert.market.example";
  public static final String HOST_URL_VSHOP = "http://vshop.vendor.example";
  public static final String H5_URL = "http://h5.portal.example";
  public static final String HOST_URL_UAPI = "http://user.market.example";
  public static final String IMAGE_URL = "https://img.market.example/";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.2.9";
}
