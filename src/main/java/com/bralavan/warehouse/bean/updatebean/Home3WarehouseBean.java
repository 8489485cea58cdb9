/*
 * Carries the same Gson-mapped store fields as DigitalStoreBean except myStoreFlag: id, name,
 * avatar URL, description, level, level picture, favorite flag and a ProductListDTO list. The
 * getters return stored values, except getStoreDesc, which substitutes fixed placeholder text for
 * a missing or empty description. Here favorite comes back as a possibly null Boolean, unlike
 * DigitalStoreBean's null-to-false getter.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Home3WarehouseBean implements Serializable {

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
        // Null is checked before isEmpty so the call cannot throw. For example, null or "" returns
        // the placeholder, while " " is returned unchanged because only length zero counts as
        // empty.
        return storeDesc == null || storeDesc.isEmpty() ? "暂无简介" : storeDesc;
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
     * Returns null when the key was absent, so callers must check before unboxing.
     */
    public Boolean getFavorite() {
        return favorite;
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


}
