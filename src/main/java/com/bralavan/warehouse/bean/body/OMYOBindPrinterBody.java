/*
 * Carries code, deviceId, printNum and storeType strings, plus an int printTypeId that reads zero
 * until set.
 */
package com.bralavan.warehouse.bean.body;

public class OMYOBindPrinterBody {
    public String code;
    public String deviceId;
    public String printNum;
    public int printTypeId;
    public String storeType;
}
