package com.bralavan.warehouse.bean;

/**
 * The sand-pay sharing account on file: account name, licence, account number and bank.
 */
public class BillInfoBean {
    public String accountname;
    public String businesslicense;
    public String account;
    public String accountbank;
    public String accountbankcode;
}
