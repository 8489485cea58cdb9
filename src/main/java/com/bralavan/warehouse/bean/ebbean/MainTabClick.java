/*
 * Holds one int tab value, which reads zero until a sender assigns it.
 */
package com.bralavan.warehouse.bean.ebbean;

/**
 * MainTab点击事件
 */
public class MainTabClick {

    public int tab;

}
