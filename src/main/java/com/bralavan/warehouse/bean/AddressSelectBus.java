/*
 * Wraps a single address entry in its own type.
 */
package com.bralavan.warehouse.bean;

public class AddressSelectBus {

    public AddressListBean.AddressListEntity addressListEntity;

}
