/*
 * Serializable body of two strings, DrawId and AccountBankCode, each exposed through a plain
 * getter and setter and null until set.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class BillCommitBody implements Serializable {
    private String DrawId;
    private String AccountBankCode;

    public String getAccountBankCode() {
        return AccountBankCode;
    }

    public void setAccountBankCode(String accountBankCode) {
        AccountBankCode = accountBankCode;
    }

    public String getDrawId() {
        return DrawId;
    }

    public void setDrawId(String drawId) {
        DrawId = drawId;
    }
}
