/*
 * Paged list of browsed goods: each content entry carries commonId, storeId, name, price, sale
 * count, image, label, times, the flags inStore, secondHand and unshelve, and vnum. Paging
 * counters, flags and sort state follow the same layout as the other page responses, all
 * primitives defaulting to 0 or false.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class GoodsBrowseBean {


    public int totalElements;
    public int totalPages;
    public List<ContentBean> content;
    public PageableBean pageable;
    public int size;
    public int number;
    public int numberOfElements;
    public boolean last;
    public boolean first;
    public boolean empty;
    public SortBeanX sort;

    public static class ContentBean {


        public int commonId;
        public String createTime;
        public String goodsName;
        /**
         * goodsPrice and vnum are primitive doubles, so an absent value reads 0.0 and sums show
         * binary rounding, as 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double goodsPrice;
        public int goodsSaleNum;
        public String imageSrc;
        public boolean inStore;
        public String label;
        public boolean secondHand;
        public int storeId;
        public String time;
        public boolean unshelve;
        public double vnum;
    }

    public static class PageableBean {


        public SortBean sort;
        public int pageNumber;
        public int pageSize;
        public int offset;
        public boolean paged;
        public boolean unpaged;


        public static class SortBean {

            public boolean empty;
            public boolean sorted;
            public boolean unsorted;


        }
    }

    public static class SortBeanX {

        public boolean empty;
        public boolean sorted;
        public boolean unsorted;


    }
}
