/*
 * Holds a list of sub-categories under code and msg, each with an id, name, images, rank and
 * lowestNum.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class OMYOChooseTypeBean {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean {
        public List<SubCategoryListBean> subCategoryList;

        public static class SubCategoryListBean {

            public int id;
            public String name;
            /**
             * The audit fields, deep and parentId are typed Object, so their runtime type must be
             * checked before a date or number is read from them.
             */
            public Object createdDate;
            public Object lastModifiedDate;
            public Object createdBy;
            public Object lastModifiedBy;
            public Object deep;
            public Object parentId;
            public String avatar;
            public int rank;
            public String thumb;
            public int lowestNum;
        }
    }
}
