/*
 * Registration request fields; all are Strings that stay null until set, and the class is not
 * Serializable.
 */
package com.bralavan.warehouse.bean;

public class RegistRequestBean {
    public String mobile;
    public String password;
    public String memberName;
    public String inviteName;//邀请人昵称（分享）
    public String inviteId;
    public String code;//短信验证码
    public String mobileCode;

}
