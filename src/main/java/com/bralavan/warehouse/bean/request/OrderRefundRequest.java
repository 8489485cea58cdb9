/*
 * Refund payload of an order id, a goods id list, reason, desc, pictures and a double amount that
 * defaults to 0.0.
 */
package com.bralavan.warehouse.bean.request;

import java.util.List;

/**
 * 我的订单申请退款实体类
 */
public class OrderRefundRequest {

    public String ordersId;
    public List<Integer> orderGoodsIdList;
    public String reason;
    public String desc;
    public List<String> pic;
    public double amount;
}
