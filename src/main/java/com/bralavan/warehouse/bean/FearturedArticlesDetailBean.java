/*
 * Envelope whose body holds one article and a list of recommended articles. Both nested types
 * declare the same fields: paging counters, ids, category, title, content, secTitle, two video
 * name and URL pairs, a title image, createTime and sort. They are separate classes, so code
 * handling both cannot treat them as one type and must read fields from each.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class FearturedArticlesDetailBean {

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean {

        public ArticleBean article;
        public List<TuiJianlistBean> tuiJianlist;

        /**
         * Counters and ids are boxed Integer, so unset ones are null and unboxing them throws
         * NullPointerException.
         */
        public static class ArticleBean {

            public Integer totalCount;
            public Integer rowIndex;
            public Integer pageSize;
            public Integer nowPage;
            public Integer totalPage;
            public Integer currPage;
            public String content;
            public String secTitle;
            public String videoName1;
            public String videoName2;
            public String videoUrl1;
            public String videoUrl2;
            public String titleImageUrl;
            public String titleImageName;
            public String title;
            public String category;
            public Integer categoryId;
            public String createTime;
            public Integer articleId;
            public Integer sort;
        }

        /**
         * Each element of tuiJianlist is one of these; the list field itself stays null when not
         * filled.
         */
        public static class TuiJianlistBean {

            public Integer totalCount;
            public Integer rowIndex;
            public Integer pageSize;
            public Integer nowPage;
            public Integer totalPage;
            public Integer currPage;
            public Integer articleId;
            public Integer categoryId;
            public String category;
            public String title;
            public String content;
            public String secTitle;
            public String videoName1;
            public String videoName2;
            public String videoUrl1;
            public String videoUrl2;
            public String titleImageUrl;
            public String titleImageName;
            public String createTime;
            public Integer sort;
        }
    }
}
