/*
 * Plain public fields with no Serializable marker; the int fields id and memberId read 0 when
 * never set, never null.
 */
package com.bralavan.warehouse.bean.updatebean;

public class VaInvoiceResponse {

    public String auditStatus;
    public String auditMsg;
    public String title;
    public int id;
    public int memberId;
    public String code;
    public String phone;
    public String email;
    public String address;
    public String bankName;
    public String bankAccount;
}
