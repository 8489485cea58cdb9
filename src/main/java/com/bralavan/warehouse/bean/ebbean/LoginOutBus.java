/*
 * Has no fields, so an instance carries no data beyond its own type.
 */
package com.bralavan.warehouse.bean.ebbean;

/**
 * 退出登录
 */
public class LoginOutBus {

    public LoginOutBus() {
    }
}
