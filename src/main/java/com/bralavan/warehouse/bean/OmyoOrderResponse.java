/*
 * Holds one page of order summaries in content, with page counters, first, last and empty flags,
 * paging and sort details, and two page-level totals. Every nested class is a plain holder with no
 * behavior.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 *pc订单类
 */
public class OmyoOrderResponse {

    public int totalPages;
    public int totalElements;
    public boolean last;
    public double totalVNum;
    public double totalAmount;
    public int size;
    public int number;
    public SortBeanX sort;
    public int numberOfElements;
    public PageableBean pageable;
    public boolean first;
    public boolean empty;
    public List<ContentBean> content;

    public static class SortBeanX {

        public boolean empty;
        public boolean unsorted;
        public boolean sorted;
    }

    public static class PageableBean {

        public SortBean sort;
        public int offset;
        public int pageNumber;
        public int pageSize;
        public boolean paged;
        public boolean unpaged;

        /**
         * Has the same three flags as SortBeanX but is a separate, unrelated type.
         */
        public static class SortBean {

            public boolean sorted;
            public boolean unsorted;
            public boolean empty;
        }
    }

    public static class ContentBean {

        public int ordersId;
        public double amount;
        /**
         * Typed Object, so any value can be stored here; readers must check its runtime type
         * before casting.
         */
        public Object vnum;
        public String createdDate;
        public String type;
        public String method;

        public String merchantLogo;
        public String merchantName;

    }
}
