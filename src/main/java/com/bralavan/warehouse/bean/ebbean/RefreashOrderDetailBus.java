/*
 * Field-less marker type; only its class carries meaning to a receiver.
 */
package com.bralavan.warehouse.bean.ebbean;

public class RefreashOrderDetailBus {

    public RefreashOrderDetailBus() {

    }
}
