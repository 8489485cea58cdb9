/*
 * Both payment result flags default to true; money stays null until set.
 */
package com.bralavan.warehouse.bean.eventbus;

import java.io.Serializable;

public class PayResultEventBusBean implements Serializable {
    public boolean isOnLinePay = true;
    public boolean isSuccess = true;
    public String money;
}
