package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HFRegisterCompanyBody implements Serializable {
    @SerializedName("name")
    public String name ="";//	String	公司名称
    @SerializedName("provCode")
    public String provCode="";//	String	所在省份 码值
    @SerializedName("areaCode")
    public String areaCode="";//	String	所在区县编码 码值
    @SerializedName("socialCreditCode")
    public String socialCreditCode="";//	String	统一社会信用代码
    @SerializedName("socialCreditCodeExpires")
    public String socialCreditCodeExpires="";//	String	统一社会信用代码有效期 格式YYYYMMDD 或 长期
    @SerializedName("businessScope")
    public String businessScope="";//	String	经营范围
    @SerializedName("legalPerson")
    public String legalPerson="";//	String	法定代表人
    @SerializedName("legalCertId")
    public String legalCertId="";//	String	法定代表人身份证号码
    @SerializedName("legalCertIdExpires")
    public String legalCertIdExpires="";//	String	法定代表人身份证有效期 格式YYYYMMDD 或 长期
    @SerializedName("legalMp")
    public String legalMp="";//	String	法定代表人手机号
    @SerializedName("address")
    public String address="";//	String	公司详细地址
    @SerializedName("img1")
    public String img1="";//	String	营业执照图片 Base64加密字符串
    @SerializedName("img2")
    public String img2="";//	String	法定代表人身份证(国徽面) Base64加密字符串
    @SerializedName("img3")
    public String img3="";//	String	法定代表人身份证(人面像) Base64加密字符串
    @SerializedName("img4")
    public String img4="";//	String	法定代表人手持身份证图片 Base64加密字符串
    @SerializedName("bankCode")
    public String bankCode="";//	String	银行编码 cnaps_branch_no 值
    @SerializedName("bankAcctType")
    public String bankAcctType="";//	String	银行帐户性质 码值 bankAcctType


    @SerializedName("cardNo")
    public String cardNo="";//	String	银行帐号
    @SerializedName("cardName")
    public String cardName="";//	String	银行开户名

}
