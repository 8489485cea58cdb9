/*
 * Serializable withdrawal info. The float max rounds values, e.g. 123456.78 is held as
 * 123456.78125.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class WithDrawInfo implements Serializable {
    public float withdrawMoneyMax;
    public String bankPic;
    public String bankName;
    public String bankCard;
}
