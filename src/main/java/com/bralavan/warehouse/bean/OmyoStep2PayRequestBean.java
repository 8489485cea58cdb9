/*
 * Carries second-step payment inputs: merchant, amount, password and bank id.
 */
package com.bralavan.warehouse.bean;

/**
 *  pc第二次支付 传的bean
 */
public class OmyoStep2PayRequestBean {
  public int merchantId;
  public float amount;
  public String password;
  public int bankId;
}
