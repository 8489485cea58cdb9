/*
 * Gson fills five fields from JSON keys of the same names via @SerializedName. storeId is a
 * primitive int, so a missing or null key leaves it at 0, while the four strings stay null; the
 * getters return fields as stored. toString prints storeId first and then each string inside
 * single quotes, so an unset string appears as storeZy='null'.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CloudStoreBean implements Serializable {

    @SerializedName("cloudDomain")
    private String cloudDomain;
    @SerializedName("storeId")
    private int storeId;
    @SerializedName("storeLogo")
    private String storeLogo;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("storeZy")
    private String storeZy;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreZy() {
        return storeZy;
    }

    public void setStoreZy(String storeZy) {
        this.storeZy = storeZy;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getCloudDomain() {
        return cloudDomain;
    }

    public void setCloudDomain(String cloudDomain) {
        this.cloudDomain = cloudDomain;
    }

    @Override
    public String toString() {
        return "CloudStoreBean{" +
                "storeId=" + storeId +
                ", storeZy='" + storeZy + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeLogo='" + storeLogo + '\'' +
                ", cloudDomain='" + cloudDomain + '\'' +
                '}';
    }
}
