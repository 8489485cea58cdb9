package com.bralavan.warehouse.bean.ebbean;

/**
 * Description: 用来在列表编辑，操作地址选择后，通知列表刷新地址列表
 */
public class AddressListRefreashBus {


}
