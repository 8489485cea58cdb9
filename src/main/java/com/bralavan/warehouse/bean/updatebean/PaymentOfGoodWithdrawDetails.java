/*
 * Has the same page shape as the other withdraw list classes, but with private fields, accessors
 * and long counters, plus a ListDTO holding an add time, an origin id and an amount. The accessors
 * contain no logic. With no @SerializedName set, the JSON keys must equal the field names.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.util.List;

public class PaymentOfGoodWithdrawDetails {
    /**
     * long rather than int, so counts past Integer.MAX_VALUE fit. These fields are primitive, so
     * an absent key leaves them at 0, and hasNext and hasPrevious default to false.
     */
    private long current;
    private boolean hasNext;
    private boolean hasPrevious;
    private List<ListDTO> list;
    private long pages;
    private long size;
    private long total;

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long value) {
        this.current = value;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean value) {
        this.hasNext = value;
    }

    public boolean getHasPrevious() {
        return hasPrevious;
    }

    public void setHasPrevious(boolean value) {
        this.hasPrevious = value;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> value) {
        this.list = value;
    }

    public long getPages() {
        return pages;
    }

    public void setPages(long value) {
        this.pages = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        this.size = value;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long value) {
        this.total = value;
    }

    /**
     * settAmt is a primitive double, so a missing amount reads back as 0.0 and cannot be told
     * apart from a real zero. The two strings stay null when absent.
     */
    public static class ListDTO {
        private String addTime;
        private String originId;
        private double settAmt;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String value) {
            this.addTime = value;
        }

        public String getOriginId() {
            return originId;
        }

        public void setOriginId(String value) {
            this.originId = value;
        }

        public double getSettAmt() {
            return settAmt;
        }

        public void setSettAmt(double value) {
            this.settAmt = value;
        }
    }
}
