/*
 * Holds two nullable Boolean flags that Gson decodes from the keys isShow1 and adShow. Unlike most
 * classes in this package, it does not implement Serializable.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

public class IsShowAdBean {

    @SerializedName("isShow1")
    private Boolean isShow1;
    @SerializedName("adShow")
    private Boolean adShow;

    public Boolean getIsShow1() {
        return isShow1;
    }

    public void setIsShow1(Boolean isShow1) {
        this.isShow1 = isShow1;
    }

    public Boolean getAdShow() {
        return adShow;
    }

    public void setAdShow(Boolean adShow) {
        this.adShow = adShow;
    }
}
