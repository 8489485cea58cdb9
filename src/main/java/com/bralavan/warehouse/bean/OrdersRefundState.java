package com.bralavan.warehouse.bean;

/**
 * Read by constant name, so renaming a constant breaks matching of payloads.
 */
public enum OrdersRefundState {
    Wait,     // 等待卖家审核
    Agree,    // 卖家同意退款/退货 ，等待买家退货
    Success,  // 退货成功，退款成功，整个订单完成
    Refuse,   // 卖家拒绝退货/退款
    Cancle;   // 买家取消退货/退款
}
