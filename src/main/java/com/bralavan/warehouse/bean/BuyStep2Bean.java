/*
 * Result holding a payId and an error string, both null unless set.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class BuyStep2Bean implements Serializable {

    public String payId;
    public String error;
}
