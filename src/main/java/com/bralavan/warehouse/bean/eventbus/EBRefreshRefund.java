package com.bralavan.warehouse.bean.eventbus;

/**
 * 点击退款申请成功的刷新退款订单
 */
public class EBRefreshRefund {
}
