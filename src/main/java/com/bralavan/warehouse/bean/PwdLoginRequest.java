/*
 * Holds a username and password pair as public fields.
 */
package com.bralavan.warehouse.bean;

public class PwdLoginRequest {

    public String username;
    public String password;
}
