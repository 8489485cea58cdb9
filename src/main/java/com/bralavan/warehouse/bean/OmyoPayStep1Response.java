/*
 * Holds first-step payment amounts as float, with vnum as text.
 */
package com.bralavan.warehouse.bean;

/**
 * pc第一次支付 服务端返回的响应
 */
public class OmyoPayStep1Response {

    public float amount;
    public String vnum;
    public float giveUpAmount;

}
