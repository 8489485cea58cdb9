/*
 * One page of shop order records with the page metadata, plus totalVNum and totalAmount summed
 * across the page data.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class ShopOrderBean {

    public int totalElements;
    public int totalPages;
    public boolean last;
    public double totalVNum;
    public double totalAmount;
    public int number;
    public int size;
    public int numberOfElements;
    public SortBeanX sort;
    public boolean first;
    public PageableBean pageable;
    public boolean empty;
    public List<ContentBean> content;


    public static class SortBeanX {

        public boolean sorted;
        public boolean unsorted;
        public boolean empty;
    }

    public static class PageableBean {

        public SortBean sort;
        public int offset;
        public int pageNumber;
        public int pageSize;
        public boolean paged;
        public boolean unpaged;

        public static class SortBean {

            public boolean sorted;
            public boolean unsorted;
            public boolean empty;
        }
    }

    /**
     * One order row. Most fields are typed Object, so a caller must check or cast each value
     * before use, while amount is an int and defaults to 0.
     */
    public static class ContentBean {

        public String type;
        public Object ordersId;
        public Object merchantLogo;
        public Object merchantName;
        public int amount;
        public Object vnum;
        public Object createdDate;
        public String method;
    }
}
