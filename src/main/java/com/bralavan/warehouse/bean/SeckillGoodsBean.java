/*
 * Holds one page of flash-sale goods with the same paging and sort fields as SearchResponse, but
 * none of these types implement Serializable.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class SeckillGoodsBean {


    public int totalElements;
    public int totalPages;
    public int numberOfElements;
    public PageableBean pageable;
    public boolean last;
    public int size;
    public int number;
    public boolean first;
    public SortBeanX sort;
    public boolean empty;
    public List<ContentBean> content;

    public static class PageableBean {

        public SortBean sort;
        public int offset;
        public int pageNumber;
        public int pageSize;
        public boolean unpaged;
        public boolean paged;

        public static class SortBean {

            public boolean sorted;
            public boolean unsorted;
            public boolean empty;
        }
    }

    public static class SortBeanX {

        public boolean sorted;
        public boolean unsorted;
        public boolean empty;
    }

    /**
     * Carries both goodsPrice and seckillGoodsPrice as doubles, and both image and imageUrl;
     * nothing here chooses between either pair.
     */
    public static class ContentBean {

        public int seckillCommonId;
        public int scheduleId;
        public int commonId;
        public String goodsName;
        public double goodsPrice;
        public String storeName;
        public double seckillGoodsPrice;
        public int goodsStorage;
        public String image;
        public String startTime;
        public String endTime;
        public int goodsSaleNum;
        public double vnum;
        /**
         * An int, so any fraction is dropped before a value reaches this field.
         */
        public int salesPercentage;
        public int scheduleState;
        public String scheduleStateText;

        public String imageUrl;

    }
}
