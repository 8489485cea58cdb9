/*
 * Request body carrying one coupon templateId, which is 0 if unset.
 */
package com.bralavan.warehouse.bean;

public class RequestCouponBody {

    public int templateId;
}
