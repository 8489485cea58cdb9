/*
 * Gson-annotated certificate record with four string fields behind plain getters and setters.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreCertificateInfoBean implements Serializable {

    /**
     * The JSON keys are fixed by these annotations, so a field can be renamed without changing the
     * wire name.
     */
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("businessLicenceNumber")
    private String businessLicenceNumber;
    @SerializedName("businessLicenceImage")
    private String businessLicenceImage;
    @SerializedName("legalName")
    private String legalName;

    /**
     * Each getter returns the stored value unchanged, null included.
     */
    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicenceNumber() {
        return this.businessLicenceNumber;
    }

    public void setBusinessLicenceNumber(String businessLicenceNumber) {
        this.businessLicenceNumber = businessLicenceNumber;
    }

    public String getBusinessLicenceImage() {
        return this.businessLicenceImage;
    }

    public void setBusinessLicenceImage(String businessLicenceImage) {
        this.businessLicenceImage = businessLicenceImage;
    }

    public String getLegalName() {
        return this.legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }
}
