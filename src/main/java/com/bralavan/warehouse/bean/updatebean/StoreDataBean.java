/*
 * Gson model for a store page: storeMobile carries the store's banner and decoration settings, and
 * itemList carries the list of items. The outer accessors only pass references through, so the
 * list returned by getItemList is the very object stored in the field, and changes to it are seen
 * by every holder. Wrapper-typed fields stay null when their JSON key is missing.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreDataBean implements Serializable {
    @SerializedName("storeMobile")
    private StoreMobileDTO storeMobile;
    /**
     * Public as well as wrapped by getItemList and setItemList, so code may touch it either way;
     * both reach the same field.
     */
    @SerializedName("itemList")
    public List<StoreItemListBean> itemList;

    public StoreMobileDTO getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(StoreMobileDTO storeMobile) {
        this.storeMobile = storeMobile;
    }

    public List<StoreItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<StoreItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Not static, so each instance keeps a hidden reference to an enclosing StoreDataBean, and
     * Java serialization of it also writes that outer object.
     */
    public class StoreMobileDTO implements Serializable {
        @SerializedName("storeId")
        private Integer storeId;
        @SerializedName("storeBanner")
        private String storeBanner;
        @SerializedName("decorationState")
        private Integer decorationState;
        @SerializedName("decorationOnly")
        private Integer decorationOnly;
        @SerializedName("storeBannerUrl")
        private String storeBannerUrl;

        public Integer getStoreId() {
            return storeId;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public String getStoreBanner() {
            return storeBanner;
        }

        public void setStoreBanner(String storeBanner) {
            this.storeBanner = storeBanner;
        }

        public Integer getDecorationState() {
            return decorationState;
        }

        public void setDecorationState(Integer decorationState) {
            this.decorationState = decorationState;
        }

        public Integer getDecorationOnly() {
            return decorationOnly;
        }

        public void setDecorationOnly(Integer decorationOnly) {
            this.decorationOnly = decorationOnly;
        }

        public String getStoreBannerUrl() {
            return storeBannerUrl;
        }

        public void setStoreBannerUrl(String storeBannerUrl) {
            this.storeBannerUrl = storeBannerUrl;
        }


    }
}
