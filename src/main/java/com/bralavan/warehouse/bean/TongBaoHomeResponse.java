/*
 * Groups member details and balance details, both Serializable.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class TongBaoHomeResponse implements Serializable {
    public MemberBean member;
    public BalanceBean balance;

    public static class MemberBean implements Serializable {
        public String avatar;
        public String memberName;
        public String mobile;//手机号
        public boolean activity;//是否激活
        public boolean real;//是否实名认证
        public String trueName;
    }

    /**
     * Each balance is a string, so any arithmetic needs parsing first.
     */
    public static class BalanceBean implements Serializable {
        public String balance;    //可用余额
        public String freezeBalance;//出局保证金，冻结锁定余额
        public String incomeBalance;//出局货品收益
        public String consumeBalance;//消费货品余额
    }
}
