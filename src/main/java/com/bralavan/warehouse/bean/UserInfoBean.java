/*
 * Serializable member profile holding names, avatar, level, fan and follow counts, and status
 * codes.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public  String introduction;
    public  int memberSex;
    public int fansNum;
    public int followNum;
    public int memberId;
    public String memberName;
    public String trueName;
    public String avatar;
    public String avatarUrl;
    public int userLevel;
    public String levelPic;
    public String realName;
    public String mobile;
    /**
     * Both status ints default to 0 when unset, and the notes give 0 a meaning of its own.
     */
    public int cjrStatus ;//0游客1en
    public int isReal;//0健全1没有
    public int inviteId;
}
