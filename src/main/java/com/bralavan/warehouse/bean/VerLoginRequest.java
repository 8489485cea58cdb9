/*
 * Login request made of a mobile, a code and a wx object that may be left null.
 */
package com.bralavan.warehouse.bean;

public class VerLoginRequest {

    public String mobile;
    public String code;
    public ThirdPardLogin wx;
}
