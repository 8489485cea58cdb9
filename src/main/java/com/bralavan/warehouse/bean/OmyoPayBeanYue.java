/*
 * Pairs a pay id with its data kept as a plain String.
 */
package com.bralavan.warehouse.bean;

/**
 * 租房订单
 */
public class OmyoPayBeanYue {
    public int payId;
    public String data;
}
