/*
 * Bare response carrying a status code, a message and a success flag.
 */
package com.bralavan.warehouse.bean;

public class ChangeLianJieRenResultBean {
    public int code;
    public String msg;
    public boolean success;
}
