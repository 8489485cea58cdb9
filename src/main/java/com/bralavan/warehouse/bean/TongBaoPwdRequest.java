/*
 * Request body carrying a pay password.
 */
package com.bralavan.warehouse.bean;

public class TongBaoPwdRequest {
    public String payPwd;// 支付密码
}
