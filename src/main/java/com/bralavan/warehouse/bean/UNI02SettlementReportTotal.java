/*
 * Response wrapper whose body carries one nullable Double, pricesTotal.
 */
package com.bralavan.warehouse.bean;

public class UNI02SettlementReportTotal {

    public Integer code;
    public BodyBean body;
    public String msg;
    public Boolean success;

    public static class BodyBean {

        public Double pricesTotal;

    }
}
