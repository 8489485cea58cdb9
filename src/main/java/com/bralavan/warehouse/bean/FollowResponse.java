/*
 * Paged result in the same layout as the other page responses: primitive counters and flags,
 * pageable with nested sort flags, a top-level sort and content entries. Each entry holds an id, a
 * name, logo and member avatar pairs, and avatarUrl as a list of strings.
 */
package com.bralavan.warehouse.bean;

import java.util.ArrayList;
import java.util.List;

public class FollowResponse {

    public PageableBean pageable;
    public int totalElements;
    public boolean last;
    public int totalPages;
    public int number;
    public int size;
    public SortBeanX sort;
    public int numberOfElements;
    public boolean first;
    public boolean empty;
    public List<ContentBean> content;


    public static class ContentBean {

        public int id;
        public String logo;
        public String logoUrl;
        public String name;
        public String memberAvatar;
        public String memberAvatarUrl;
        /**
         * Declared as the concrete ArrayList, so assigning any other List implementation will not
         * compile.
         */
        public ArrayList<String> avatarUrl;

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
            public boolean unsorted;
            public boolean sorted;

        }
    }

    public static class SortBeanX {

        public boolean empty;
        public boolean unsorted;
        public boolean sorted;


    }
}
