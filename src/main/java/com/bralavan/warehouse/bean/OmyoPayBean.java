package com.bralavan.warehouse.bean;

/**
 * omyo支付bean
 */
public class OmyoPayBean {
    //租房  订单    预支付订单
    public int payId;
    public OrderPayBean data;

    @Override
    public String toString() {
        // Calls data.toString(), so data must be non-null before this runs.
        return "OmyoPayBean{" +
                "payId=" + payId +
                ", data=" + data.toString() +
                '}';
    }
}
