/*
 * Holds one public trueName string field, initially null.
 */
package com.bralavan.warehouse.bean.eventbus;

public class UserUpdateTrueNameBus {

    public String trueName;
}
