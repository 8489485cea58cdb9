/*
 * Holds the detail of one period: an outer code, success and msg, then a body with its own
 * Object-typed code, message and extData and a single DataBean. That DataBean repeats the list
 * row's amounts, adds TotalLixi, and carries a list of DetailItemsBean lines. No class here is
 * Serializable.
 */
package com.bralavan.warehouse.bean;

import java.math.BigDecimal;
import java.util.List;

public class MyRetailRevenueDetailBean {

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
        public Object code;
        public Object message;
        public Object extData;
        public Integer id;
        public Boolean success;

        //第一部分
        public DataBean data;

        public static class DataBean {
            public BigDecimal Id;
            public String TJ_MON;
            public BigDecimal UserId;
            public BigDecimal ShopV;
            public BigDecimal TrueSend;
            public BigDecimal AlreadySend;
            public BigDecimal Income;
            public BigDecimal DaiKuan;
            public BigDecimal LiXi;
            public BigDecimal Tax;
            public BigDecimal OtherQianKuan;
            public BigDecimal TotalLixi;
            public List<DetailItemsBean> DetailItems;

            public static class DetailItemsBean {
                /**
                 * Id and UserId are Integer here but BigDecimal in DataBean, so matching a line to
                 * its parent needs a conversion.
                 */
                public Integer Id;
                public Integer UserId;
                public String TJ_MON;
                public BigDecimal Income;
                public String DataName;
                public Integer DataType;
                public String TotalData;
                /**
                 * TotalData, Rate and Discount are text, while Amt and Income are BigDecimal, so
                 * arithmetic on the text fields needs parsing first.
                 */
                public String Rate;
                public BigDecimal Amt;
                public String Discount;
                public String AddTime;
            }
        }
    }
}
