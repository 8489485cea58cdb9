/*
 * Holds one paged response: code, success and msg at the top, then a body with paging counters and
 * a list of per-period rows. Every class implements Serializable, so the whole tree can go through
 * Java serialization. ZanKouCause is typed Object, though, and must hold a serializable value at
 * runtime for that to succeed. Wrapper types such as Integer and Boolean let any field be null
 * when a value is absent.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MyEPSSupportBean implements Serializable {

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
        public Integer totalCount;
        public Integer totalPages;
        public Integer pageIndex;
        public Integer pageSize;
        public Boolean hasNextPage;
        public Boolean hasPreviousPage;

        //第一部分
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            /**
             * BigDecimal keeps exact decimal values. Compare them with compareTo rather than
             * equals, since equals also checks scale and treats 1.0 and 1.00 as different.
             */
            public BigDecimal Id;
            public String TJ_MON;
            //待扶持金额
            public BigDecimal Amt;
            public BigDecimal SerFanLi;
            public BigDecimal UserId;
            public BigDecimal RtQianQiFanLi;
            //扣款利息
            public BigDecimal LiXi;
            public BigDecimal RtDanBao;
            //保单扣款额
            public BigDecimal KouDanBao;
            public BigDecimal RtDaiKuan;
            public BigDecimal SameFanLi_Kou;
            public BigDecimal SameFanLi;
            public BigDecimal Tax;
            public BigDecimal LastAmt;
            public BigDecimal DeductMoney;
            public String TjMonName;
            public Integer SupAmtState;
            public String SupAmtStateName;
            public BigDecimal OtherIncome;
            public BigDecimal OtherKouAmt;
            public BigDecimal ZanKou;
            public Object ZanKouCause;
            public Integer SupamtId;
        }
    }
}
