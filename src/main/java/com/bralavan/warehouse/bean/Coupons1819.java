package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons and V gold usable on an order. Serializable: it is handed to Coupons1819Fragment in a
 * Bundle. isSelected is set by that screen, not by the server.
 */
public class Coupons1819 implements Serializable {
    public String error;
    public int vGold;
    public List<VoucherOutListBean> voucherOutList;

    public static class VoucherOutListBean implements Serializable {
        public int voucherId;
        public String voucherTitle;
        public String voucherPrice;
        public double voucherLimit;
        public String voucherStartDate;
        public String voucherEndDate;
        public boolean isSelected;
    }
}
