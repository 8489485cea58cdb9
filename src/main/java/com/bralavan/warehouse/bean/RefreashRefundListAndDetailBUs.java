package com.bralavan.warehouse.bean;

/**
 * 刷新退款列表退款详情数据
 */
public class RefreashRefundListAndDetailBUs {
}
