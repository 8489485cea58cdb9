/*
 * Gathers the personal center payload: one member profile, one order summary (OrdersBean is a
 * single object despite the plural field name) and a list of followed entries.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 *  pc个人中心 返回内容json解析
 */
public class OmyoPersonCenterResponse {
  public MemberBean member;
  public OrdersBean orders;
  public List<FollowResponse.ContentBean> follows;

    public static class MemberBean {
        public int memberId;
        public String memberName;
        /**
         * avatar and trueName are typed Object, unlike avatarUrl, so their runtime type must be
         * checked before use.
         */
        public Object avatar;
        public String avatarUrl;
        public int memberSex;
        public int isReal;
        public Object trueName;
        public int userLevel;
        public String introduction;
        public String levelPic;
    }

    public static class OrdersBean {
        public int ordersId;
        public Object vnum;
        public double amount;
        public String type;
        public String method;
        public String merchantLogo;
        public String merchantName;
        public String createdDate;
    }
}
