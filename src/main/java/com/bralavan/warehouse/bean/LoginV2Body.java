/*
 * Login request fields; LoginType starts as the string UNI9 on each instance, while LoginMode is a
 * boxed Integer left null until set.
 */
package com.bralavan.warehouse.bean;

public class LoginV2Body {
    public String UserName;
    public String PassWord;
    public String SmsId;
    public String LoginType = "UNI9";
    public String headimgurl;
    public String unionid;
    public String nickname;
    public Integer LoginMode;
}
