/*
 * Report response: code is the status, and body holds a prices string beside one page of rows.
 * Each row is an order serial, its creation time and a price string.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class CTJiSuanBaoBiaoBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public String prices;
        public PageBean page;

        public static class PageBean {
            public List<ListBean> list;

            public static class ListBean {
                public String ordersSn;
                public String createdDatetime;
                public String price;
            }
        }
    }
}
