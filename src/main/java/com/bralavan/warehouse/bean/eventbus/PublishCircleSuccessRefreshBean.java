/*
 * Fieldless marker type; an instance carries nothing beyond its class.
 */
package com.bralavan.warehouse.bean.eventbus;

public class PublishCircleSuccessRefreshBean {
}
