/*
 * Holds one page of messages with the same page counters and the same sort and pageable shape as
 * the evaluation response. Its content list holds entries with an id, title, body, time, extras
 * and a read flag, and ExtrasBean has no fields. Unlike in MsgListResponse, every nested class
 * here is static, so entries can be created without an enclosing instance.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class MyShopMessageBean {

    public int totalElements;
    public int totalPages;
    public SortBeanX sort;
    public boolean last;
    public boolean first;
    public int number;
    public int size;
    public PageableBean pageable;
    public int numberOfElements;
    public boolean empty;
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
        public boolean paged;
        public boolean unpaged;

        public static class SortBean {

            public boolean empty;
            public boolean sorted;
            public boolean unsorted;
        }
    }

    public static class ContentBean {

        public int id;
        public String title;
        public String body;
        public String time;
        public ExtrasBean extras;
        public boolean read;

        public static class ExtrasBean {
        }
    }
}
