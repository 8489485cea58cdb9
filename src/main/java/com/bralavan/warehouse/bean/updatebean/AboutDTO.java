/*
 * Gson maps the JSON keys manager, companyArea, companyCity and storePhone onto private fields
 * through @SerializedName. Each getter turns a null field into an empty string, so callers can
 * display or concatenate the values without null checks, while the setters store whatever they
 * receive, null included.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的云店--关于-DTO
 */
public class AboutDTO implements Serializable {

    @SerializedName("manager")
    private String manager;
    @SerializedName("companyArea")
    private String companyArea;
    @SerializedName("companyCity")
    private String companyCity;
    @SerializedName("storePhone")
    private String storePhone;

    /**
     * Example: a response without a manager key leaves the field null, and this returns "".
     */
    public String getManager() {
        return manager == null ? "" : manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompanyArea() {
        return companyArea == null ? "" : companyArea;
    }

    public void setCompanyArea(String companyArea) {
        this.companyArea = companyArea;
    }

    public String getCompanyCity() {
        return companyCity == null ? "" : companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getStorePhone() {
        return storePhone == null ? "" : storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }
}
