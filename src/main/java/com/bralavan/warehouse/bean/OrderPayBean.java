/*
 * Holds the payment parameters returned for an order: single-string fields for several pay
 * channels, a flat set of app-pay signing fields, and the same signing set again nested in wechat.
 * Gson reads the JSON key package into packageX through @SerializedName, because package is a Java
 * keyword and cannot be a field name.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPayBean implements Serializable {

    public String sdWeiXinAppPay;
    public String sdAliPay;
    public String alipay;
    public String prepayid;
    public String partnerid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String appid;
    public String sign;
    public String adaAliPay;
    public String adaWeiXinPay;
    public WeChatBean wechat;

    /**
     * The text covers only the flat fields; adaWeiXinPay and the nested wechat object are not
     * included.
     */
    @Override
    public String toString() {
        return "OrderPayBean{" +
                "sdWeiXinAppPay='" + sdWeiXinAppPay + '\'' +
                ", sdAliPay='" + sdAliPay + '\'' +
                ", alipay='" + alipay + '\'' +
                ", packageX='" + packageX + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", adaAliPay='" + adaAliPay + '\'' +
                '}';
    }

    public static class WeChatBean implements Serializable {
        public String prepayid;
        public String partnerid;
        public String noncestr;
        public String timestamp;
        @SerializedName("package")
        public String packageX;
        public String appid;
        public String sign;
    }
}
