/*
 * Holds a phone and a user id, both read only through getters.
 */
package com.bralavan.warehouse.bean;

public class UserInfoNew {
    private String phone;
    private String userid;

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }
}
