/*
 * An empty class, so receivers can only react to the type itself.
 */
package com.bralavan.warehouse.bean.eventbus;

public class EventBusBean {
}
