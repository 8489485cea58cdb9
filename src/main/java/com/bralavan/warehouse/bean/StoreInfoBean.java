/*
 * Profile summary with a name, images, follow state and counters.
 */
package com.bralavan.warehouse.bean;

public class StoreInfoBean {
    public String name;
    public String avatar;
    public String levelPic;
    public int isFollow;
    public int fansNum;
    public int followNum;
    public int userLevel;
    public int userId;
}
