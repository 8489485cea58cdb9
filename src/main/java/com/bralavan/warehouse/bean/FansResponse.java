/*
 * Uses the same paged layout as FansFootPrintResponse, but each content entry is a flat member
 * record: id, names, avatar, mobile, follow and real flags, levelPic and a follow count. Counters
 * and flags are primitives that default to 0 or false.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class FansResponse {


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

        public int memberId;
        public String memberName;
        public String avatar;
        public String mobile;
        public boolean follow;
        public boolean real;
        public String trueName;
        public String levelPic;
        /**
         * followNum is a long here, wider than the int used for the same field in
         * FansFootPrintResponse.
         */
        public long followNum;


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
