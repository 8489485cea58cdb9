package com.bralavan.warehouse.bean;

/**
 * Answer of getLianJieRenInFo (the inviter, 联接人) and of canChangeLianJieRen (count: changes left).
 */
public class ChangeLianJieRenBean {
    public int code;
    public String msg;
    public boolean success;
    public BodyBean body;

    public static class BodyBean {
        public int memberId;
        public String memberName;
        public String inviteId;
        public String trueName;
        public String mobile;
        public String avatarUrl;
        public int count;
    }
}
