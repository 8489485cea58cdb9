/*
 * Gson model pairing a store's special entry with its item list; accessors pass references through
 * without copying, and fields stay null when their JSON key is absent.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreSpecialBean implements Serializable {

    @SerializedName("special")
    private SpecialDTO special;

    @SerializedName("itemList")
    private List<StoreItemListBean> itemList;

    public SpecialDTO getSpecial() {
        return special;
    }

    public void setSpecial(SpecialDTO special) {
        this.special = special;
    }

    public List<StoreItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<StoreItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Not static: each SpecialDTO holds a hidden reference to its enclosing StoreSpecialBean,
     * which Java serialization writes along with it, and creating one directly needs an outer
     * instance, as in outer.new SpecialDTO().
     */
    public class SpecialDTO implements Serializable {
        @SerializedName("specialId")
        private Integer specialId;
        @SerializedName("storeId")
        private Integer storeId;
        @SerializedName("specialDesc")
        private String specialDesc;

        public Integer getSpecialId() {
            return specialId;
        }

        public void setSpecialId(Integer specialId) {
            this.specialId = specialId;
        }

        public Integer getStoreId() {
            return storeId;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public String getSpecialDesc() {
            return specialDesc;
        }

        public void setSpecialDesc(String specialDesc) {
            this.specialDesc = specialDesc;
        }
    }
}
