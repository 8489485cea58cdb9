/*
 * Response of a code and a list of rows, each a goods name, a date and a price, all kept as text.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * Rows of a store's settlement detail.
 */
public class UNI02OperationReportDetail {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public String goodsName;
        public String date;
        public String price;
    }
}
