/*
 * Bare response: a numeric status code and a message text.
 */
package com.bralavan.warehouse.bean;

public class ChangeGrateenBean {
    public int code;
    public String msg;
}
