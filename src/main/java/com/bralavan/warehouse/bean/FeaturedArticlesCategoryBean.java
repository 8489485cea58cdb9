/*
 * Envelope whose body is a list of categories, each an id and a name with paging counters, all
 * boxed Integer so any may be null.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class FeaturedArticlesCategoryBean {

    public Integer code;
    public String msg;
    public Boolean success;
    public List<BodyBean> body;

    public static class BodyBean {

        public Integer totalCount;
        public Integer rowIndex;
        public Integer pageSize;
        public Integer nowPage;
        public Integer totalPage;
        public Integer currPage;
        public Integer id;
        public String name;
    }
}
