/*
 * Serializable request body that carries one public orderId string.
 */
package com.bralavan.warehouse.ui.dataflow.bean.body;

import java.io.Serializable;

public class BaseOrderIdBody implements Serializable {
    public String orderId;

}
