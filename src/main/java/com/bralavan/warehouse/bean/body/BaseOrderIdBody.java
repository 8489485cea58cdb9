/*
 * Holds one public orderId string and is Serializable, with no behaviour or checks.
 */
package com.bralavan.warehouse.bean.body;

import java.io.Serializable;

/**
 * 订单body
 */
public class BaseOrderIdBody implements Serializable{

    public String orderId;

}
