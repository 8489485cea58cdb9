package com.bralavan.warehouse.bean;

/**
 * EventBus event posted when a shop claim has been sent; it carries nothing.
 */
public class ClaimShopSuccessBus {
}
