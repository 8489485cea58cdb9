package com.bralavan.warehouse.bean.updatebean;

/**
 * Only named as an ApiService type; no caller reads its fields yet.
 */
public class CompanyStatusBean {
}
