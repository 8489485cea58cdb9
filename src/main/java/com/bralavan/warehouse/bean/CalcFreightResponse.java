package com.bralavan.warehouse.bean;

/**
 * Amounts come as decimal strings; error carries the failure text.
 */
public class CalcFreightResponse {
    public String error;
    public String freightAmount;
    public String buyGoodsItemAmount;
    public String storeTotalDiscountAmount;
    public String platTotalDiscountAmount;
}
