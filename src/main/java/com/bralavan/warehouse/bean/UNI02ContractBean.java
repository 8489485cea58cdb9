package com.bralavan.warehouse.bean;

/**
 * body is the URL of the store's contract PDF.
 */
public class UNI02ContractBean {
    public int code;
    public String body;
}
