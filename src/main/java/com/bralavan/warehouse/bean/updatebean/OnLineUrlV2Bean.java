/*
 * Holds two URL strings that Gson decodes from the keys onlineUrl and domainUrl. The accessors
 * pass them through unchanged without any format check, so either may be null when its key is
 * absent.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnLineUrlV2Bean implements Serializable {

    @SerializedName("onlineUrl")
    private String onlineUrl;
    @SerializedName("domainUrl")
    private String domainUrl;

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }
}
