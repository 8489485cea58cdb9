/*
 * Gson fills a list of ToolsBean from userToolList and an Integer from cartCount. Both getters
 * return raw values, so an absent key surfaces as null.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Home3DataBean implements Serializable {

    @SerializedName("userToolList")
    private List<ToolsBean> userToolList;
    @SerializedName("cartCount")
    private Integer cartCount;

    public List<ToolsBean> getUserToolList() {
        return userToolList;
    }

    public void setUserToolList(List<ToolsBean> userToolList) {
        this.userToolList = userToolList;
    }

    /**
     * Returns null, not 0, when cartCount is missing from the response.
     */
    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }


}
