/*
 * Holds only a result code and a message, and an unset code reads as 0.
 */
package com.bralavan.warehouse.bean;

public class MyNewRequestResutleBaseBean {

    public int code;
    public String msg;


}
