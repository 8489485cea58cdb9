/*
 * Holds a paged list of per-period rows of BigDecimal amounts under code, success and msg, with
 * the paging counters beside the list in the body. Unlike the EPS beans, no class here implements
 * Serializable, so ObjectOutputStream rejects these objects with NotSerializableException. Every
 * field is a wrapper or a BigDecimal, so any of them may be null.
 */
package com.bralavan.warehouse.bean;

import java.math.BigDecimal;
import java.util.List;

public class MyRetailRevenueBean {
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

    public static class BodyBean{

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

        public static class DataBean{
            public BigDecimal Id;
            public String TJ_MON;
            public BigDecimal UserId;
            //待领取返利
            public BigDecimal ShopV;
            //已领取返利
            public BigDecimal TrueSend;
            public BigDecimal AlreadySend;
            //实发金额
            public BigDecimal Income;
            public BigDecimal DaiKuan;
            public BigDecimal LiXi;
            public BigDecimal Tax;
            public BigDecimal OtherQianKuan;
        }
    }
}
