/*
 * Request body holding only the refundType that after-sale orders are searched by.
 */
package com.bralavan.warehouse.bean;

public class UNI02SearchAferSaleOrderRequestBody {
    public String refundType;
}
