/*
 * Describes a store as Gson decodes it: nested store, about and mobile objects, a list of item
 * entries, favourite and level fields, and four credit scores. Most accessors pass fields straight
 * through. getMemberName and the four credit getters return a fallback when their field is null,
 * so readers never see null from them. The stored fields, and whatever Java serialization writes,
 * can still be null.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MerchantStoreInfo implements Serializable {
    @SerializedName("storeMobile")
    private StoreDataBean.StoreMobileDTO storeMobile;
    @SerializedName("about")
    private AboutDTO about;
    @SerializedName("favorite")
    private Boolean favorite;
    @SerializedName("store")
    private StoreDTO store;
    @SerializedName("favoriteNum")
    private Integer favoriteNum;
    @SerializedName("userLevel")
    private Integer userLevel;
    @SerializedName("levelPic")
    private String levelPic;
    @SerializedName("selfStore")
    private Boolean selfStore;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("memberName")
    private String memberName;
    /**
     * The four credit fields are boxed Floats, so a missing key leaves null, which the matching
     * getter replaces with 5f. An explicit 0 from the server is kept and returned as 0.
     */
    @SerializedName("storeCredit")
    private Float storeCredit;
    @SerializedName("descriptionCredit")
    private Float descriptionCredit;
    @SerializedName("serviceCredit")
    private Float serviceCredit;
    @SerializedName("deliveryCredit")
    private Float deliveryCredit;
    @SerializedName("itemList")
    public List<StoreItemListBean> itemList;

    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public AboutDTO getAbout() {
        return about;
    }

    public void setAbout(AboutDTO about) {
        this.about = about;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Integer getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(Integer favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public Boolean getSelfStore() {
        return selfStore;
    }

    public void setSelfStore(Boolean selfStore) {
        this.selfStore = selfStore;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        // Null becomes the empty string, so callers can concatenate it or show it as text without
        // a null check. A stored empty string is returned unchanged.
        if (memberName == null) {
            return "";
        }
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Float getStoreCredit() {
        // Example: a payload without storeCredit leaves the field null, and this returns 5.0f; a
        // payload with 4.2 returns 4.2f. Calling setStoreCredit(null) brings the 5f fallback back
        // on the next read.
        if (storeCredit == null) {
            return 5f;
        }
        return storeCredit;
    }

    public void setStoreCredit(Float storeCredit) {
        this.storeCredit = storeCredit;
    }

    public Float getDescriptionCredit() {
        // Uses the same 5f fallback as getStoreCredit, applied on its own: whether this field is
        // null does not depend on the other credit fields.
        if (descriptionCredit == null) {
            return 5f;
        }
        return descriptionCredit;
    }

    public void setDescriptionCredit(Float descriptionCredit) {
        this.descriptionCredit = descriptionCredit;
    }

    public Float getServiceCredit() {
        // Null reads back as 5f here as well, so a store that sends no service score shows the
        // same value as one scored 5.
        if (serviceCredit == null) {
            return 5f;
        }
        return serviceCredit;
    }

    public void setServiceCredit(Float serviceCredit) {
        this.serviceCredit = serviceCredit;
    }

    public Float getDeliveryCredit() {
        // Also falls back to 5f. None of the four credit getters clamps or rounds a value the
        // server does send.
        if (deliveryCredit == null) {
            return 5f;
        }
        return deliveryCredit;
    }

    public void setDeliveryCredit(Float deliveryCredit) {
        this.deliveryCredit = deliveryCredit;
    }

    public StoreDataBean.StoreMobileDTO getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(StoreDataBean.StoreMobileDTO storeMobile) {
        this.storeMobile = storeMobile;
    }

    public List<StoreItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<StoreItemListBean> itemList) {
        this.itemList = itemList;
    }
}
