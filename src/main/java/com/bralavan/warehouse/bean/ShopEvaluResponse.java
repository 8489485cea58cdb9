/*
 * Holds one page of shop evaluations, with the page metadata in flat fields plus nested pageable
 * and sort objects. The entries reuse the evaluation type declared in MerchantDeatil.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class ShopEvaluResponse {

    public PageableBean pageable;
    public int totalElements;
    public int totalPages;
    public boolean last;
    public int number;
    public int size;
    public int numberOfElements;
    public SortBeanX sort;
    public boolean first;
    public boolean empty;
    public List<MerchantDeatil.EvaluateListBean> content;


    /**
     * Request-side paging details, with a sort object of its own.
     */
    public static class PageableBean {

        public SortBean sort;
        public int offset;
        public int pageNumber;
        public int pageSize;
        public boolean unpaged;
        public boolean paged;

        public static class SortBean {

            public boolean empty;
            public boolean unsorted;
            public boolean sorted;
        }
    }

    /**
     * Has the same three flags as PageableBean.SortBean but is a separate class, so the two types
     * cannot be assigned to each other.
     */
    public static class SortBeanX {

        public boolean sorted;
        public boolean unsorted;
        public boolean empty;
    }
}
