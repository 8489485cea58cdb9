/*
 * Gson-mapped holder of a page entity and a voucher list, reached through getters and setters.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherListBean {

    /**
     * SerializedName fixes the JSON key, so renaming the Java field leaves the mapping intact.
     */
    @SerializedName("pageEntity")
    private PageEntityDTO pageEntity;
    @SerializedName("voucherList")
    private List<VoucherListDTO> voucherList;

    public PageEntityDTO getPageEntity() {
        return pageEntity;
    }

    public void setPageEntity(PageEntityDTO pageEntity) {
        this.pageEntity = pageEntity;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this object.
     */
    public List<VoucherListDTO> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherListDTO> voucherList) {
        this.voucherList = voucherList;
    }
}
