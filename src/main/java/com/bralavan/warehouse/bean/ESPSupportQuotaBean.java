/*
 * Wraps a paged list response: code, msg and success around a body holding the current page of
 * records plus paging counters such as pageIndex, totalPages and hasNextPage. Each record carries
 * BigDecimal amounts, a numeric State with its display name, and PDF link fields.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ESPSupportQuotaBean implements Serializable {
    public BodyBean body;
    public Integer code;
    public String msg;
    public Boolean success;

    public static class BodyBean implements Serializable {
        public List<DataBean> data;
        public Boolean hasNextPage;
        public Boolean hasPreviousPage;
        public Integer pageIndex;
        public Integer pageSize;
        public Integer totalCount;
        public Integer totalPages;

        public static class DataBean implements Serializable {
            public BigDecimal Amt;
            public BigDecimal Amt_Ok;
            public Integer Id;
            /**
             * Typed as Object, so whatever value fills it must be checked or cast before use as a
             * String.
             */
            public Object PlatFormPdfUrl;
            public String Remark;
            public BigDecimal ShopKpi;
            public BigDecimal ShopV;
            public String ShowPdfUrl;
            public Integer State;
            public String StateName;
            public String Tj_Mon;
            public Object UserPdfUrl;
        }
    }
}
