/*
 * Request holding an expired-state string and a page number that defaults to 0.
 */
package com.bralavan.warehouse.bean;

public class VoucherListBody {
    public String voucherExpiredState;
    public int page;
}
