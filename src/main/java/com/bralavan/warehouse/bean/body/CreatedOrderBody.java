/*
 * Groups bank id, order id and password strings into one Serializable body, with no checks on any
 * of them.
 */
package com.bralavan.warehouse.bean.body;

import java.io.Serializable;

/**
 * 生成订单Body类
 */
public class CreatedOrderBody implements Serializable {

    public String BankId;
    public String OrderId;
    public String PassWord;
}
