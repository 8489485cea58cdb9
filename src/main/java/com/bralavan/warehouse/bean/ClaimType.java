package com.bralavan.warehouse.bean;

/**
 * Whether the shop form creates a new shop or claims an existing one.
 */
public enum ClaimType {
    New, ShopClaim
}
