package com.bralavan.warehouse.bean;

/**
 * Goods sold and turnover of the store in the period sent as queryParam.
 */
public class UNI02OperationReportSaleNumBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public String goodsNum;
        public String prices;
    }
}
