/*
 * Describes a store with its display fields, level and a productList of ProductListDTO, all read
 * by Gson through @SerializedName keys that match the field names. Most getters return fields as
 * stored, so Integer, String and list values may be null. getFavorite and getMyStoreFlag are the
 * exceptions: they collapse null to false, so callers can branch on them directly.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DigitalStoreBean implements Serializable {

    @SerializedName("storeId")
    private Integer storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("storeAvatarUrl")
    private String storeAvatarUrl;
    @SerializedName("storeDesc")
    private String storeDesc;
    @SerializedName("storeLevel")
    private Integer storeLevel;
    @SerializedName("levelPic")
    private String levelPic;
    @SerializedName("favorite")
    private Boolean favorite;
    @SerializedName("myStoreFlag")
    private Boolean myStoreFlag;
    /**
     * Null when the key is absent; the getter does not substitute an empty list.
     */
    @SerializedName("productList")
    private List<ProductListDTO> productList;

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAvatarUrl() {
        return storeAvatarUrl;
    }

    public void setStoreAvatarUrl(String storeAvatarUrl) {
        this.storeAvatarUrl = storeAvatarUrl;
    }

    public String getStoreDesc() {
        return storeDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    public Integer getStoreLevel() {
        return storeLevel;
    }

    public void setStoreLevel(Integer storeLevel) {
        this.storeLevel = storeLevel;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    /**
     * Short-circuits, so null gives false without unboxing and a stored TRUE gives true; for
     * example, JSON with no favorite key yields false.
     */
    public Boolean getFavorite() {
        return favorite != null && favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }

    /**
     * Follows the same null-to-false rule as getFavorite; myStoreFlag exists only here and not on
     * the otherwise matching Home3WarehouseBean.
     */
    public Boolean getMyStoreFlag() {
        return myStoreFlag != null && myStoreFlag;
    }

    public void setMyStoreFlag(Boolean myStoreFlag) {
        this.myStoreFlag = myStoreFlag;
    }
}
