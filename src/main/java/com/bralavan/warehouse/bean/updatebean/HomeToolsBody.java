/*
 * Public id and toolIdSort strings, serialized under identical JSON keys via @SerializedName.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeToolsBody implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("toolIdSort")
    public String toolIdSort;


}
