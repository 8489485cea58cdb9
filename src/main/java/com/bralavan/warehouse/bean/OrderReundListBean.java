/*
 * Models one page of refund records. The top-level fields give the page position and counts,
 * pageable and sort describe the paging request, and content lists the refunds, each with its
 * order items. Every class here is a plain Serializable holder with public fields and no logic, so
 * flags such as first, last and empty are stored as received and never derived from number and
 * totalPages.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class OrderReundListBean implements Serializable {


    public boolean last;
    public int totalElements;
    public int totalPages;
    public int size;
    /**
     * number and pageable.pageNumber both hold a page index; no code here ties the two together.
     */
    public int number;

    public boolean empty;
    public boolean first;
    public int numberOfElements;
    public PageableBean pageable;
    public SortBeanX sort;
    public List<ContentBean> content;

    public static class SortBeanX implements Serializable {

        public boolean sorted;
        public boolean empty;
        public boolean unsorted;

    }

    public static class PageableBean implements Serializable {


        public int pageSize;
        public int pageNumber;
        public int offset;

        public boolean unpaged;
        public boolean paged;
        public SortBean sort;


        public static class SortBean implements Serializable {
            public boolean empty;
            public boolean unsorted;
            public boolean sorted;

        }
    }

    public static class ContentBean implements Serializable {

        public long refundSn;
        public String storeName;
        public boolean enableMemberCancel;
        public String sellerStateText;
        public String currentStateText;
        public String reasonInfo;
        public String refundId;
        public String addTime;
        public double refundAmount;
        public Object desc;
        public List<OrderItemsBean> orderItems;

        public static class OrderItemsBean implements Serializable {

            public int ordersId;
            public int ordersGoodsId;
            public String goodsName;
            public boolean refund;
            public String vnum;
            public double goodsPrice;
            public int buyNum;
            public double goodsPayAmount;
            public String imageSrc;
            public String specs;


        }
    }
}
