/*
 * Card record whose Gson names accept both lower-camel and capitalized keys.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankCard implements Serializable {

    /**
     * Reads id or DrawId but always writes id.
     */
    @SerializedName(value = "id", alternate = "DrawId")
    public String id;

    @SerializedName(value = "bank", alternate = "Bank")
    public String bank;
    @SerializedName(value = "bankAccount", alternate = "BankAccount")
    public String bankAccount;
    @SerializedName(value = "bankPic", alternate = "BankPic")
    public String bankPic;
    /**
     * Reads from defaultX, default or IsDefault; being a primitive boolean it stays false when
     * none is present, and writing always uses defaultX.
     */
    @SerializedName(value = "defaultX", alternate = {"default", "IsDefault"})
    public boolean defaultX;

    public int BankType;//银行类型
    public String DrawName;// 持卡人
    public String Province;// 省
    public String City;// 市县区
}
