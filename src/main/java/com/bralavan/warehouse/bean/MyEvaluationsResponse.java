/*
 * Holds one page of evaluations: page counters and flags, sort and pageable descriptors, and a
 * content list. Each entry has text, scores, images and a small merchant record. SortBeanX and
 * PageableBean.SortBean have identical fields, yet they are separate types, so one cannot be
 * assigned to the other.
 */
package com.bralavan.warehouse.bean;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluationsResponse {

    public int totalPages;
    public int totalElements;
    public boolean last;
    public int size;
    public int number;
    public SortBeanX sort;
    public boolean first;
    public int numberOfElements;
    public boolean empty;
    public PageableBean pageable;
    public List<ContentBean> content;

    public static class SortBeanX {

        public boolean empty;
        public boolean sorted;
        public boolean unsorted;
    }

    public static class PageableBean {

        public SortBean sort;
        public int offset;
        public int pageNumber;
        public int pageSize;
        public boolean paged;
        public boolean unpaged;

        public static class SortBean {

            public boolean empty;
            public boolean sorted;
            public boolean unsorted;
        }
    }

    public static class ContentBean {

        public String content;
        public int id;
        public int memberId;
        public String createdDate;
        public String avatar;
        public String memberName;
        public MerchantBean merchant;
        public int score;
        public int starNum;
        public String status;
        /**
         * image is declared as ArrayList rather than List, so any value stored here must be that
         * concrete class.
         */
        public ArrayList<String> image;

        public static class MerchantBean {

            public String name;
            public int id;
            public String logo;
        }
    }
}
