/*
 * Holds only a message, read through getMsg; nothing here sets it.
 */
package com.bralavan.warehouse.bean;

public class CheckUserTrueNameBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
