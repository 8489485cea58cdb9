/*
 * Request fields for paying a bill: order number, bank id, source id, open id and password.
 */
package com.bralavan.warehouse.bean;

public class PhoneBillSendPayBody {

    public String orderNo;
    public String bankId;
    public Integer orderSourceId;
    public String openId;
    public String password;
}
