/*
 * Four int constants with distinct values 1 through 4; as static final compile-time constants they
 * can serve as switch case labels.
 */
package com.bralavan.warehouse.bean;

public class HomeRouterBean {
    public static final int XUE_PIN = 1;
    public static final int ER_SHOU = 2;
    public static final int DOU_YOU_BAE = 3;
    public static final int OMYO = 4;
}
