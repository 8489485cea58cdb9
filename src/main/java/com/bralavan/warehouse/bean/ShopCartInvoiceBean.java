package com.bralavan.warehouse.bean;

/**
 * Every field but shipTimeType is a string that stays null until set; shipTimeType reads 0.
 */
public class ShopCartInvoiceBean {

    public String invoiceType;//发票类型
    public String invoiceTitle;//单位名称
    public String invoiceCode;//纳税人识别号
    public String invoiceAddress;//注册地址
    public String invoicePhone;//注册电话
    public String invoiceBank;//银行
    public String invoiceAccount;//银行卡号
    public String invoiceContent;//显示方式
    public String invoiceReceiverName;//收票人姓名
    public String invoiceReceiverAddressId;
    public String invoiceReceiverAddress;//所在地区
    public String invoiceReceiverPhone;//收票人手机
    public int shipTimeType;
}
