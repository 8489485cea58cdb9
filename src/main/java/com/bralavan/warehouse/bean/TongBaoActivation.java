/*
 * Request body with an email, a code and a pay password.
 */
package com.bralavan.warehouse.bean;

public class TongBaoActivation {
    public String email;
    public String code;
    public String payPassword;
}
