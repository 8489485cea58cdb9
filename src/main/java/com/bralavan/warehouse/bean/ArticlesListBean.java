/*
 * Maps a paged article-list response: the code, msg and success envelope wraps a body whose page
 * holds the paging counters and the article list. All fields are public wrapper types, so any
 * missing value stays null, and the list itself is null rather than empty when absent.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class ArticlesListBean implements Serializable {

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean implements Serializable {

        public PageBean page;

        public static class PageBean implements Serializable {

            public Integer totalCount;
            public Integer pageSize;
            public Integer totalPage;
            public Integer currPage;
            public List<ArticlesBean> list;

            /**
             * Each article also carries its own paging fields, including nowPage, which are
             * separate from the PageBean counters above.
             */
            public static class ArticlesBean implements Serializable {

                public String createTime;
                public Integer rowIndex;
                public String category;
                public String title;
                public Integer sort;
                public String content;
                public String videoName1;
                public String videoUrl1;
                public String videoName2;
                public String videoUrl2;
                public String titleImageName;
                public String titleImageUrl;
                public String secTitle;
                public Integer currPage;
                public Integer articleId;
                public Integer pageSize;
                public Integer nowPage;
                public Integer totalCount;
                public Integer totalPage;
                public Integer categoryId;
            }
        }
    }
}
