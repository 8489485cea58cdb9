/*
 * Public-field holder for a list of ListDTO entries plus page counters and next/previous flags.
 * With no @SerializedName, a JSON mapper must match keys to these exact field names, and absent
 * numbers stay 0.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.util.List;

public class PaymentOfGoodWithdrawBean {
    public int current;
    public boolean hasNext;
    public boolean hasPrevious;
    public List<ListDTO> list;
    public int pages;
    public int size;
    public int total;

    public static class ListDTO {
        public String applyTime;
        public int id;
        public String remark;
        public double settAmt;
        public int state;
        public String stateName;
    }
}
