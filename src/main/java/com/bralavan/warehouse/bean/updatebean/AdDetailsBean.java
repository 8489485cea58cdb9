/*
 * Gson reads three Integer counts by their JSON keys. Each getter replaces null with 0, so a
 * missing key reads as zero instead of throwing on unboxing.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdDetailsBean implements Serializable{

    @SerializedName("currentMonthCount")
    private Integer currentMonthCount;
    @SerializedName("lastMonthCount")
    private Integer lastMonthCount;
    @SerializedName("lastMonthVValue")
    private Integer lastMonthVValue;

    /**
     * Example: JSON that lacks currentMonthCount leaves the field null and this returns 0, while a
     * stored 12 returns 12.
     */
    public Integer getCurrentMonthCount() {
        return currentMonthCount==null?0:currentMonthCount;
    }

    public void setCurrentMonthCount(Integer currentMonthCount) {
        this.currentMonthCount = currentMonthCount;
    }

    public Integer getLastMonthCount() {
        return lastMonthCount==null?0:lastMonthCount;
    }

    public void setLastMonthCount(Integer lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }

    public Integer getLastMonthVValue() {
        return lastMonthVValue==null?0:lastMonthVValue;
    }

    public void setLastMonthVValue(Integer lastMonthVValue) {
        this.lastMonthVValue = lastMonthVValue;
    }

}
