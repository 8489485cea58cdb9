/*
 * Describes one page of shop entries: paging counts and flags at the top, pageable and sort for
 * the request, and content for the shops, each with an id, name, phone, avatar, address and logo.
 * The fields are public and unchecked, and none of these classes is Serializable.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class OyShopBean {

    public boolean last;
    public int totalPages;
    public int totalElements;
    public int size;
    public int number;
    public SortBeanX sort;
    public boolean first;
    public int numberOfElements;
    public PageableBean pageable;
    public boolean empty;
    public List<ContentBean> content;

    public static class ContentBean {

        public int id;
        public String name;
        public String phone;
        public String avatar;
        public String address;

        public String logoUrl;
    }

    public static class SortBeanX {

        public boolean sorted;
        public boolean unsorted;
        public boolean empty;
    }

    public static class PageableBean {

        public SortBean sort;
        public int pageSize;
        public int pageNumber;
        public int offset;
        public boolean paged;
        public boolean unpaged;


        public static class SortBean {

            public boolean sorted;
            public boolean unsorted;
            public boolean empty;
        }
    }
}
