package com.bralavan.warehouse.bean.enumbean;

/**
 * 作用描述：售后状态
 */
public enum SaleAfterState {
    /**
     * The trailing comma is legal Java, and the ordinals run from 0 to 2.
     */
    QuanBu, //全部
    ChuLiZhong, //处理中
    YiWanCheng, //已完成
}
