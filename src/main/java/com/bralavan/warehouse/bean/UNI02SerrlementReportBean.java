/*
 * A paged report response. After the status fields, the body holds a prices figure and a page
 * whose list carries a price, a date and an ordersSn for each entry.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class UNI02SerrlementReportBean {

    /**
     * Wrapper types here and below stay null when unset, so unboxing them directly can throw
     * NullPointerException.
     */
    public Integer code;
    public BodyBean body;
    public String msg;
    public Boolean success;

    public static class BodyBean {

        public PageBean page;
        public Double prices;

        public static class PageBean {

            public Integer totalPage;
            public Integer totalCount;
            public Integer currPage;
            public Integer pageSize;
            public List<ListBean> list;

            public static class ListBean {

                public Double price;
                public String date;
                public String ordersSn;

            }
        }
    }
}
