/*
 * Field-less marker type whose class alone identifies it to a receiver.
 */
package com.bralavan.warehouse.bean.ebbean;

public class RefreashOrderListBus {

    public RefreashOrderListBus() {
    }
}
