package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of the home tool lists (Home3DataBean, ToolManageBean): a named icon whose tap is
 * routed by linkType/linkData like a banner.
 */
public class ToolsBean implements Serializable {
    @SerializedName("toolName")
    private String toolName;
    @SerializedName("toolIcon")
    private String toolIcon;
    @SerializedName("linkType")
    private String linkType;
    @SerializedName("linkData")
    private String linkData;

    public String getToolName() {
        return toolName;
    }

    public String getToolIcon() {
        return toolIcon;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkData() {
        return linkData;
    }
}
