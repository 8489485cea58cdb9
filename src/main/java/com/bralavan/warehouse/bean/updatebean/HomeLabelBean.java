package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category tab of the home selection (getHome3SelectionCategory); id is sent back as categoryId
 * to getHome3SelectionInfo.
 */
public class HomeLabelBean implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
