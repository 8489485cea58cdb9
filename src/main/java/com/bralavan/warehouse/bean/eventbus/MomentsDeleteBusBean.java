/*
 * Has no fields, so only its type carries any meaning.
 */
package com.bralavan.warehouse.bean.eventbus;

public class MomentsDeleteBusBean {
}
