/*
 * Mirrors one page of results: each content entry pairs a single fans member record with a list of
 * goods, and the top level carries page counters and flags (totalElements, totalPages, number,
 * size, first, last, empty) plus sort state. All page fields are primitives, so missing values
 * read as 0 or false rather than null. Sort flags appear twice, inside pageable and at the top
 * level, as separate classes with the same three booleans.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class FansFootPrintResponse {


    public List<ContentBean> content;
    public PageableBean pageable;
    public int totalElements;
    public int totalPages;
    public int number;
    public int size;
    public int numberOfElements;
    public boolean last;
    public boolean first;
    public boolean empty;
    public SortBeanX sort;


    public static class ContentBean {

        public FansBean fans;
        public List<GoodsListBean> goodsList;

        public static class FansBean {

            public int memberId;
            public String memberName;
            public String trueName;
            public String avatar;
            public String mobile;
            public boolean follow;
            public boolean real;
            public String levelPic;
            public int followNum;

        }

        public static class GoodsListBean {

            public int commonId;
            public String goodsName;
            /**
             * price is a primitive double, so sums show binary rounding, as 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            public double price;
            public String addTime;


            public static class AddTimeBean {

                public int month;
                public int seconds;
                public int minutes;
                public int hours;
                public int time;
                public int year;
                public int timezoneOffset;
                public int day;
                public int date;
                public int nanos;

            }
        }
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
