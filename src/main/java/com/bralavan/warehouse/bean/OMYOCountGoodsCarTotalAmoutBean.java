/*
 * Holds a cart summary of total amount, goods count and vNum under code and msg.
 */
package com.bralavan.warehouse.bean;

public class OMYOCountGoodsCarTotalAmoutBean {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean {

        public double totalAmount;
        public int goodsCount;
        public double vNum;
    }
}
