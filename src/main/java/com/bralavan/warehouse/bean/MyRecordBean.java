/*
 * Holds a paged response of per-user rows with share counts, a creation time, and type and status
 * names. Every class is Serializable. The wrapper fields, such as the counts, stay null when
 * unset, so unboxing them into int without a check throws NullPointerException.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class MyRecordBean implements Serializable {

    /**
     * 全部数据
     */
    public Integer code;
    public Boolean success;
    public String msg;

    /**
     * 主体数据
     */
    public BodyBean body;

    public static class BodyBean implements Serializable {

        //第一部分
        public List<DataBean> data;

        //第二部分
        public Integer totalCount;
        public Integer totalPages;
        public Integer pageIndex;
        public Integer pageSize;
        public Boolean hasNextPage;
        public Boolean hasPreviousPage;

        public static class DataBean implements Serializable {
            public Integer UserId;
            public Integer ShareNum;
            public Integer UsableNum;
            public Integer GetNum;
            public String CreatedOn;
            public String ShareUserTypeName;
            public String ShareStatusTypeName;
        }
    }
}
