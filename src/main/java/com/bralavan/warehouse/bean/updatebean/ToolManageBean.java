/*
 * Gson model holding two lists of the same ToolsBean type, toolList and userToolList, plus
 * userToolMap. Accessors return and store the list objects themselves, with no copying.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ToolManageBean implements Serializable {

    @SerializedName("toolList")
    private List<ToolsBean> toolList;
    @SerializedName("userToolList")
    private List<ToolsBean> userToolList;
    /**
     * Despite its name this is a plain String; any structure inside it is not parsed by this
     * class.
     */
    @SerializedName("userToolMap")
    private String userToolMap;

    public List<ToolsBean> getToolList() {
        return toolList;
    }

    public void setToolList(List<ToolsBean> toolList) {
        this.toolList = toolList;
    }

    public List<ToolsBean> getUserToolList() {
        return userToolList;
    }

    public void setUserToolList(List<ToolsBean> userToolList) {
        this.userToolList = userToolList;
    }

    public String getUserToolMap() {
        return userToolMap;
    }

    public void setUserToolMap(String userToolMap) {
        this.userToolMap = userToolMap;
    }
}
