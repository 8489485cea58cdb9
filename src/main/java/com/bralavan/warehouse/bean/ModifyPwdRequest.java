package com.bralavan.warehouse.bean;

/**
 * Body of a password reset: the SMS code, the code the verification step returned, and the new
 * password.
 */
public class ModifyPwdRequest {
    public String mobileCode;
    public String code;
    public String password;
}
