/*
 * Holds a single OrderSn string field, with no methods or validation around it.
 */
package com.bralavan.warehouse.bean.body;

/**
 * 跳过冷静期
 */
public class CoolingPeriodSkipBody {

    public String OrderSn;

}
