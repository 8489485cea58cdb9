/*
 * Holds app ids, keys and buzid values for several push platforms, plus BUGLY_APPID, as public
 * static final constants. Because they are compile-time constants, javac copies their values into
 * each class that reads them, so changing one means recompiling those readers too.
 */
package com.bralavan.warehouse.constant;

/**
 * 保密信息, 正式打包需要填入信息
 */
public class PrivateConstants {

    /**
     * 小米推送 appid
     */
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";

    /**
     * 小米推送 appKey
     */
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    /**
     * 魅族推送 appid
     */
    public static final String MZ_PUSH_APPID = "";

    /**
     * 魅族推送 key
     */
    public static final String MZ_PUSH_APPKEY = "";

    /**
     * bugly id
     */
    public static final String BUGLY_APPID = "";

    /**
     * 华为推送
     */
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final String HW_PUSH_APPKEY = "YOUR_HW_PUSH_APPKEY";

    /**
     * oppo推送
     */
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    /**
     * The OPPO_ group has four values, adding an app secret and a master secret to the id and key.
     */
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final String OPPO_PUSH_MASTERSECRET = "YOUR_OPPO_PUSH_MASTERSECRET";

    /**
     * vivo推送
     */
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";


    /**
     * 以下是各个厂商推送平台的 buzid
     */

    public static final long XM_PUSH_BUZID = 0L;
    /**
     * Written as the int literal 0 rather than 0L; Java widens it to the same long value.
     */
    public static final long MZ_PUSH_BUZID = 0;
    public static final long OPPO_PUSH_BUZID = 0L;
    public static final long HW_PUSH_BUZID = 0L;
    public static final long VIVO_PUSH_BUZID = 0L;

    /**
     * 消息推送 -- googleFcm推送
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

}
