package com.bralavan.warehouse.bean.enumbean;

/**
 * 作用描述：订单状态
 */
public enum OrdersState {
    /**
     * Declaration order fixes ordinal(): QuanBu is 0 and DaiPinJia is 4.
     */
    QuanBu, //全部
    DaiZhiFu, //待支付
    DaiFaHuo, //待发货
    DaiShouHuo, //待收货
    DaiPinJia //待评价
}
