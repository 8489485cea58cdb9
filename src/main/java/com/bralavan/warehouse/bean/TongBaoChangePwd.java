/*
 * Request body carrying the old and new password strings.
 */
package com.bralavan.warehouse.bean;

public class TongBaoChangePwd {
    public String oldPwd;
    public String newPWd;
}
