/*
 * Holds the detail form of one record. The outer level has code, success and msg, and the body
 * repeats its own code, message, id and success before a single DataBean rather than a list. Every
 * class is Serializable, and the wrapper and BigDecimal fields stay null when unset.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyEPSSupportDetailBean implements Serializable {

    /**
     * 全部数据
     */
    public Integer code;
    public Boolean success;
    public String msg;

    /**
     * 主体数据
     */
    public BodyBean body;

    public static class BodyBean implements Serializable {
        /**
         * 全部数据
         */
        public Object code;
        public Object message;
        public Object extData;
        public Integer id;
        public Boolean success;

        //第一部分
        public DataBean data;

        public static class DataBean implements Serializable {
            public BigDecimal Id;
            public String TJ_MON;
            public BigDecimal UserId;
            public BigDecimal SerFanLi;
            public Object SerName;
            public BigDecimal Amt;
            public BigDecimal LiXi;
            //投保人不可见
            public BigDecimal DaiKuanAmt;
            public BigDecimal BkQianQiAmt;
            public BigDecimal RtDanBao;
            public BigDecimal KouDanBao;
            public BigDecimal RtDaiKuan;
            public BigDecimal RtQianQiFanLi;
            public BigDecimal SameFanLi_Kou;
            public BigDecimal SameFanLi;
            //应缴税
            public BigDecimal Tax;
            //实发金额
            public BigDecimal LastAmt;
            public BigDecimal OtherKouAmt;
            public BigDecimal OtherIncome;
            public String TjMonName;
            public BigDecimal DeductMoney;
        }
    }
}
