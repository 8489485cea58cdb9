/*
 * Has no fields, so receiving an instance signals only by its type.
 */
package com.bralavan.warehouse.bean.ebbean;

/**
 * 刷新用户信息
 */
public class RefreashUserInfoBus {

    public RefreashUserInfoBus() {
    }
}
