/*
 * withdrawMoneyMax is a float, so it defaults to 0 and carries float rounding.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class WithDrawInfo implements Serializable {

    public float withdrawMoneyMax;
    public String bankName;
    public String bankCard;
}
