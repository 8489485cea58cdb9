/*
 * Declares no members, so the class type is its only information.
 */
package com.bralavan.warehouse.bean.eventbus;

public class SeckillListBusBean {
}
