/*
 * Response envelope whose body is a plain string; primitives default 0 and false.
 */
package com.bralavan.warehouse.bean;

public class BusinessCertificateBean {

    public int code;
    public Object msg;
    public boolean success;
    public String body;
}
