package com.bralavan.warehouse.bean;

/**
 * One of the user's coupons. voucherState: 0 unused, 1 used, 2 voided. memberId is the store
 * member the coupon belongs to.
 */
public class VoucherListDTO {
    private Double price;
    private Double limitAmount;
    private String startTime;
    private String endTime;
    private Integer voucherState;
    private int memberId;

    public Double getPrice() {
        return price;
    }

    public Double getLimitAmount() {
        return limitAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getVoucherState() {
        return voucherState;
    }

    public int getMemberId() {
        return memberId;
    }
}
