/*
 * Paged response. The body carries page counters, next and previous flags, two BigDecimal extras
 * and a list of entries.
 */
package com.bralavan.warehouse.bean;

import java.math.BigDecimal;
import java.util.List;

public class VStoreDataFlowBean {

    public Integer code;
    public BodyBean body;
    public String msg;
    public Boolean success;

    public static class BodyBean {

        public Integer totalPages;
        public Integer pageSize;
        public Integer pageIndex;
        public Integer totalCount;
        public Boolean hasNextPage;
        public Boolean hasPreviousPage;
        public BigDecimal extendData1;
        public BigDecimal extendData2;
        public List<DataBean> data;

        public static class DataBean {

            /**
             * Amounts and UserId are BigDecimal, while VType is an Integer. Every field here is a
             * nullable object type, and AddTime stays a raw string.
             */
            public BigDecimal JiFen;
            public BigDecimal Source;
            public String AddTime;
            public String OrderId;
            public String SourceName;
            public String SourcePicURL;
            public String Content;
            public Integer VType;
            public BigDecimal UserId;
        }
    }
}
