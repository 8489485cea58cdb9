/*
 * Bare response holding a numeric status code and a message text.
 */
package com.bralavan.warehouse.bean;

public class UNI02AgreeSignBean {
    public int code;
    public String msg;
}
