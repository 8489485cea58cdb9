/*
 * Request body with a merchant id and a float amount.
 */
package com.bralavan.warehouse.bean;

public class Step1RequestBean {
    public int merchantId;
    public float amount;
}
