package com.bralavan.warehouse.bean;

/**
 * Store totals for the operation report: orders, goods sold and turnover.
 */
public class UNI02OperationReportTotalBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public String ordersNum;
        public String goodsNum;
        public String pricesTotal;
    }
}
