package com.bralavan.warehouse.bean.updatebean;

/**
 * Only named as an ApiService result type; no caller reads it.
 */
public class BaseListBodyBean<T> {
}
