/*
 * Holds one page of orders with page counters, sort and pageable descriptors, totalAmount and
 * totalVNum, and a content list of order rows. The totals are fields in their own right. Nothing
 * here sums them from content or keeps them in step with the rows on the current page.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class MyShopOrderBean {

    public int totalElements;
    public int totalPages;
    public SortBeanX sort;
    public boolean last;
    public boolean first;
    public int numberOfElements;
    public int size;
    public int number;
    public PageableBean pageable;
    public boolean empty;
    public double totalAmount;
    public double totalVNum;
    public List<ContentBean> content;

    public static class SortBeanX {

        public boolean empty;
        public boolean sorted;
        public boolean unsorted;
    }

    public static class PageableBean {

        public SortBean sort;
        public int offset;
        public int pageSize;
        public int pageNumber;
        public boolean unpaged;
        public boolean paged;

        public static class SortBean {

            public boolean empty;
            public boolean sorted;
            public boolean unsorted;
        }
    }

    public static class ContentBean {

        /**
         * amount and vnum are double, so sums over many rows can pick up binary rounding error.
         */
        public double amount;
        public String ordersId;
        public String method;
        public String merchantLogo;
        public String merchantName;
        public String createdDate;
        public String type;
        public double vnum;
    }
}
