/*
 * Profile fields as public members; memberSex is an int that defaults to 0.
 */
package com.bralavan.warehouse.bean.request;

public class UserInfoUpdateRequest {

    public int memberSex;
    public String memeberName;
    public String introduction;
    public String avatar;
    public String trueName;
}
