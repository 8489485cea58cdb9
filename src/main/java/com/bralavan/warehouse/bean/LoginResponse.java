/*
 * Login result with success and error held as strings, a token, an int memberId defaulting to 0, a
 * member name and enterpriseSate.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public String success;
    public String token;
    public String error;
    public int memberId;
    public String memberName;
    public String enterpriseSate;
}
