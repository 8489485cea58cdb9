/*
 * Maps a paged flow response: the code, msg and success envelope wraps paging counters, page flags
 * and a list of DataBean rows.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商圈分红流水数据
 */

public class BusinessGroupDataFlowBean implements Serializable {

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean implements Serializable {

        public Integer pageIndex;
        public Integer pageSize;
        public Integer totalCount;
        public Integer totalPages;
        public Boolean hasPreviousPage;
        public Boolean hasNextPage;
        public List<DataBean> data;

        /**
         * Amounts use BigDecimal, so decimal digits are kept exactly; compare them with compareTo,
         * since equals also compares scale.
         */
        public static class DataBean implements Serializable {

            public BigDecimal New_Jf;
            public String Add_Mon;
            public BigDecimal Jf;
            public BigDecimal Old_Jf;

        }
    }
}
