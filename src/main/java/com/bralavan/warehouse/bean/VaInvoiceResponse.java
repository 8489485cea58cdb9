/*
 * Invoice details with an audit status and message; auditStatus is a string, not a number.
 */
package com.bralavan.warehouse.bean;

public class VaInvoiceResponse {

    public int id;
    public int memberId;
    public String title;
    public String code;
    public String address;
    public String phone;
    public String bankName;
    public String bankAccount;
    public String email;
    public String auditStatus;
    public String auditMsg;
}
