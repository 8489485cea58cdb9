/*
 * Gson-annotated sign-in summary. Two getters turn a missing value into a default, while userId
 * and the status list come back raw.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignInfo implements Serializable {

    /**
     * The names in SerializedName equal the field names, so renaming a field keeps the JSON key
     * unchanged.
     */
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("signInStatusList")
    private List<Boolean> signInStatusList;
    @SerializedName("todaySignInFlag")
    private Boolean todaySignInFlag;
    @SerializedName("consecutiveSignDay")
    private Integer consecutiveSignDay;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list reference, which may be null.
     */
    public List<Boolean> getSignInStatusList() {
        return signInStatusList;
    }

    public void setSignInStatusList(List<Boolean> signInStatusList) {
        this.signInStatusList = signInStatusList;
    }

    /**
     * Null becomes false: a null flag returns false, and TRUE returns true.
     */
    public Boolean getTodaySignInFlag() {
        return todaySignInFlag != null && todaySignInFlag;
    }

    public void setTodaySignInFlag(Boolean todaySignInFlag) {
        this.todaySignInFlag = todaySignInFlag;
    }

    /**
     * Null becomes 0, so a missing count reads as 0 days, and a value of 5 comes back as 5.
     */
    public Integer getConsecutiveSignDay() {
        return consecutiveSignDay==null?0:consecutiveSignDay;
    }

    public void setConsecutiveSignDay(Integer consecutiveSignDay) {
        this.consecutiveSignDay = consecutiveSignDay;
    }
}
