/*
 * Carries one int type, which the only constructor requires, so there is no no-argument form.
 */
package com.bralavan.warehouse.bean.ebbean;

public class HomeRouterOpenBus {
    /**
     * 1 跳转到家庭通币开通界面
     */
    public  int type;

    public HomeRouterOpenBus(int type) {
        this.type = type;
    }
}
