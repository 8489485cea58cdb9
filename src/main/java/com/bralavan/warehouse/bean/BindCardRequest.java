/*
 * Card-binding request whose public String fields are all null until set.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * 绑卡请求
 */

public class BindCardRequest implements Serializable {
    public String Bank;//银行
    public String BankAccount;//银行账户
    public String BankName;//银行名称
    public String City;
    public String PayPwd;
    public String Province;
    public String CompanyName;

    @Override
    public String toString() {
        // Lists all seven fields in declaration order, each wrapped in single quotes, so an unset
        // field prints as 'null' with the quotes kept.
        return "BindCardRequest{" +
                "Bank='" + Bank + '\'' +
                ", BankAccount='" + BankAccount + '\'' +
                ", BankName='" + BankName + '\'' +
                ", City='" + City + '\'' +
                ", PayPwd='" + PayPwd + '\'' +
                ", Province='" + Province + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                '}';
    }
}
