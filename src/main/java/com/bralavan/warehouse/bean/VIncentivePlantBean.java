/*
 * Response whose data block mixes BigDecimal amounts with Integer counts, all nullable.
 */
package com.bralavan.warehouse.bean;

import java.math.BigDecimal;

public class VIncentivePlantBean {

    public Integer code;
    public BodyBean body;
    public String msg;
    public Boolean success;

    public static class BodyBean {

        public Object code;
        public DataBean data;
        public Object extData;
        public Integer id;
        public Object message;
        public Boolean success;

        public static class DataBean {

            /**
             * BigDecimal equals also compares scale, so 1.0 and 1.00 count as different. compareTo
             * treats them as equal.
             */
            public BigDecimal CheckV;
            public Integer ShareNumSum;
            public BigDecimal ShareNextYearNum;
            public Integer ShareXQNumSum;
            public Integer ShareNumAll;
            public BigDecimal ShareNumPrice;
            public Integer ShareUserNumSum;

        }
    }
}
