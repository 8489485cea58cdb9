package com.bralavan.warehouse.bean;

/**
 * Body of a goods-payment withdrawal: the bank card id, the service id and the pay password.
 */
public class BySupportAmtWithdrawBody {
    public String merDrawId;
    public int serviceId;
    public String pwd;
}
