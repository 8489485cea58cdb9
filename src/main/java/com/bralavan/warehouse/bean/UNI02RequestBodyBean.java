/*
 * Request body of the sign-up form: member name, store data, certificate data and the bound
 * categories. Each nested type is Serializable so that the whole form can be serialized in one
 * piece.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The store sign-up form, filled over several screens. Serializable: it is passed from screen
 * to screen in an Intent.
 */
public class UNI02RequestBodyBean implements Serializable {

    public String memberName;
    public StoreJoininBean storeJoinin;
    public StoreCertificateBean storeCertificate;
    /**
     * Java serialization of the form also needs each UNI02TypeCallBackBean in this list to be
     * serializable.
     */
    public List<UNI02TypeCallBackBean> bindCategory;

    public static class StoreJoininBean implements Serializable {
        public String storeName;
        public double vNumRate;
    }

    public static class StoreCertificateBean implements Serializable {
        public String companyName;
        public String companyPhone;
        public String businessLicenceNumber;
        public String businessLicenceImage;
        public String legalName;
        public String businessSphere;
        public String contactsName;
        public String contactsPhone;
        public String authorizationFiles;
        public String bankAddress;
        public int bankAddressId;
        public String addressDetail;
    }
}
