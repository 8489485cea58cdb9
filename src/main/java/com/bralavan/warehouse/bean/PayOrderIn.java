/*
 * Holds a single password string and no other data.
 */
package com.bralavan.warehouse.bean;

public class PayOrderIn {


    /**
     * 密码
     */
    public String password;

}
