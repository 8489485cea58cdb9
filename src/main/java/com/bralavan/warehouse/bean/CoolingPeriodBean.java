/*
 * A list row keyed by orderMixId with project name and date, price, v and a canApply flag, all
 * read through getters.
 */
package com.bralavan.warehouse.bean;

/**
 * price and v are boxed: the list shows 0 when they are absent.
 */
public class CoolingPeriodBean {
    private String orderMixId;
    private String projectName;
    private String projectDate;
    private Double price;
    private Double v;
    private boolean canApply;

    public String getOrderMixId() {
        return orderMixId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectDate() {
        return projectDate;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it must check for null first.
     */
    public Double getPrice() {
        return price;
    }

    public Double getV() {
        return v;
    }

    /**
     * Primitive, so a missing flag reads as false.
     */
    public boolean getCanApply() {
        return canApply;
    }
}
