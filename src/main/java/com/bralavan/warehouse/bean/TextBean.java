package com.bralavan.warehouse.bean;

/**
 * Type of AddressMultiItemEntity.overTitle; no caller reads its fields yet.
 */
public class TextBean {
}
