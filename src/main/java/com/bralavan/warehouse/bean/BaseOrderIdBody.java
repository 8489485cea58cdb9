/*
 * Holds a single String orderId, null until a caller assigns it.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * 根据工单号请求详情
 */

public class BaseOrderIdBody implements Serializable {
    public String orderId;
}
