/*
 * Holds three strings for the province, city and area already taken as agent regions, with plain
 * getters and setters.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 已创建代理区域
 */

public class AgentHasBean implements Serializable {


    @SerializedName("ShowHasBeenAgentProvince")
    private String ShowHasBeenAgentProvince;
    @SerializedName("ShowHasBeenAgentCity")
    private String ShowHasBeenAgentCity;
    @SerializedName("ShowHasBeenAgentArea")
    private String ShowHasBeenAgentArea;

    public String getShowHasBeenAgentProvince() {
        return ShowHasBeenAgentProvince;
    }

    public void setShowHasBeenAgentProvince(String ShowHasBeenAgentProvince) {
        this.ShowHasBeenAgentProvince = ShowHasBeenAgentProvince;
    }

    public String getShowHasBeenAgentCity() {
        return ShowHasBeenAgentCity;
    }

    public void setShowHasBeenAgentCity(String ShowHasBeenAgentCity) {
        this.ShowHasBeenAgentCity = ShowHasBeenAgentCity;
    }

    public String getShowHasBeenAgentArea() {
        return ShowHasBeenAgentArea;
    }

    public void setShowHasBeenAgentArea(String ShowHasBeenAgentArea) {
        this.ShowHasBeenAgentArea = ShowHasBeenAgentArea;
    }
}
