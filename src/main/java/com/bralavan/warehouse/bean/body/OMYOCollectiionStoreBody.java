/*
 * Pairs a resource string with an int storeId, which reads zero when never assigned.
 */
package com.bralavan.warehouse.bean.body;

public class OMYOCollectiionStoreBody {
    public String resource;
    public int storeId;
}
