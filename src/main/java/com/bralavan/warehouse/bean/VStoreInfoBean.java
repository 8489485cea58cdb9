/*
 * Serializable holder of a store member id, store id and store name.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class VStoreInfoBean implements Serializable {

    public int storeMemberId;
    public int storeId;
    public String storeName;
}
