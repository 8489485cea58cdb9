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
        // Prints data through string concatenation, so a null data prints as null.
        return "OmyoPayBean{" +
                "payId=" + payId +
                ", data=" + data +
                '}';
    }
}
