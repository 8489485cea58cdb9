/*
 * Nine order-state constants; ordinal values follow the declaration order shown.
 */
package com.bralavan.warehouse.ui.order.bean;

public enum OrdersState {
    QuanBu,
    DaiFuKuan,
    DaiFaHuo,
    DaiShouHuo,
    DaiPinJia,
    YiWanCheng,
    YiQuXiao,
    JIAOYIGUANBI,
    SHOU_HOU_ZHONG
}
