/*
 * Gson fills six private fields from capitalised JSON keys such as CanApply and StateName via
 * @SerializedName. Unlike the null-safe getters in AboutDTO, every getter here returns the stored
 * value unchanged, so a missing key yields null.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountCancelInfo implements Serializable {

    @SerializedName("CanApply")
    private Boolean canApply;
    @SerializedName("StateName")
    private String stateName;
    @SerializedName("StateContent")
    private String stateContent;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("IdCard")
    private String idCard;
    @SerializedName("RealName")
    private String realName;

    /**
     * Returns a boxed Boolean that is null when CanApply was absent; unboxing it directly in an if
     * condition would throw NullPointerException.
     */
    public Boolean getCanApply() {
        return canApply;
    }

    public void setCanApply(Boolean canApply) {
        this.canApply = canApply;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateContent() {
        return stateContent;
    }

    public void setStateContent(String stateContent) {
        this.stateContent = stateContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
