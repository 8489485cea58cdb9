/*
 * Public-field page holder like PaymentOfGoodWithdrawBean. Its ListDTO carries an add time, buyer
 * name, draw id, origin id, amount and status text. The field names double as JSON keys because no
 * @SerializedName is set.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.util.List;

public class PaymentOfGoodWithdrawNoteBean {
    public int current;
    public boolean hasNext;
    public boolean hasPrevious;
    public List<ListDTO> list;
    public int pages;
    public int size;
    public int total;

    public static class ListDTO {
        public String addTime;
        public String buyerUserName;
        public String drawId;
        public String originId;
        public double settAmt;
        public String statusName;
    }
}
