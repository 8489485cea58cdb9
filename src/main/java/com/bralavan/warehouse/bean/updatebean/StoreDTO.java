/*
 * Holds one store's id, name, avatar URL, creation time, description and licence image. Fields are
 * private with getters only; every field is a String apart from the int storeId.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

/**
 * A store's own data inside MerchantStoreInfo. Serializable: it is passed to
 * MerchantCertificateActivity in an Intent.
 */
public class StoreDTO implements Serializable {
    private int storeId;
    private String storeName;
    private String storeAvatarUrl;
    private String storeCreateTime;
    private String storeSeoDescription;
    private String businessLicenceImage;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAvatarUrl() {
        return storeAvatarUrl;
    }

    public String getStoreCreateTime() {
        return storeCreateTime;
    }

    public String getStoreSeoDescription() {
        return storeSeoDescription;
    }

    public String getBusinessLicenceImage() {
        return businessLicenceImage;
    }
}
