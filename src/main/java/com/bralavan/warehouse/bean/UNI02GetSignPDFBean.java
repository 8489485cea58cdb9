package com.bralavan.warehouse.bean;

/**
 * Answer of getUNI02SignPDF: body is the URL of the guarantee letter PDF to sign.
 */
public class UNI02GetSignPDFBean {
    public int code;
    public String msg;
    public String body;
}
