/*
 * Public-field record for one ranked member: names, avatar and level images, follow count and
 * state, spending totals, and no.
 */
package com.bralavan.warehouse.bean;

public class RankListBean {

    public int memberId;
    public String memberName;
    public String trueName;
    public String memberAvatar;
    public String memberAvatarUrl;
    public String levelPic;
    public int userLevel;
    public String introduce;
    public int followNumber;
    public int isFollow;
    public double consumptionAmount;
    public int consumptionNumber;
    public int no;
}
