package com.bralavan.warehouse.bean;

/**
 * A coupon template that can be claimed; receive is true while it can still be claimed.
 */
public class CouponListBean {
    public int templateId;
    public String templatePrice;
    public String limitAmount;
    public boolean receive;
    public String useStartTime;
    public String useEndTime;
}
