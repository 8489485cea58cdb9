/*
 * Field-less marker type; creating one passes no data beyond its class.
 */
package com.bralavan.warehouse.bean.ebbean;

/**
 * @Description: 用来实现主题管理中标签界面刷新
 */
public class VshopLabelRefreshBean {

    public VshopLabelRefreshBean() {

    }
}
