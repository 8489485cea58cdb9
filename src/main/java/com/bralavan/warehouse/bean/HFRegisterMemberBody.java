package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HFRegisterMemberBody implements Serializable {

    @SerializedName("certId")
    public String certId = "";//	String	身份证号码
    @SerializedName("realName")
    public String realName = "";//	String	真实姓名
    @SerializedName("telNo")
    public String telNo = "";//	String	手机号
    @SerializedName("cartId")
    public String cartId = "";//	String	卡号
    @SerializedName("cardName")
    public String cardName = "";//	String	卡名
    @SerializedName("bankCode")
    public String bankCode = "";//	String	银行编码 cnaps_branch_no 值


}
