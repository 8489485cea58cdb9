/*
 * Wraps a single notice string, null until the caller sets it.
 */
package com.bralavan.warehouse.bean.request;

public class ShopAdEditBean {

    public String notice;
}
