/*
 * Serializable request body holding a password, an order id and a bank id.
 */
package com.bralavan.warehouse.ui.dataflow.bean.body;

import java.io.Serializable;

public class CreatedOrderBody implements Serializable {
    /**
     * 交易密码
     */
    public String PassWord;
    public String OrderId;
    public String BankId;
}
