package com.bralavan.warehouse.bean;

// 部分接口传过来的是状态码int值，部分是枚举名
public enum OrdersState {
    /**
     * The ordersStateType fields match these names exactly; keep spelling and case.
     */
    QuanBu,   // 全部
    DaiFuKuan,// 待付款
    DaiFaHuo, // 待发货
    DaiShouHuo,// 待收货
    DaiPinJia,// 待评价
    YiWanCheng,// 已完成
    YiQuXiao, // 已取消
    JIAOYIGUANBI, // 交易关闭
    SHOU_HOU_ZHONG   // 退款/退货处理中
}
