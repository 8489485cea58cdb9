/*
 * Request made of five string fields; any field left unset stays null.
 */
package com.bralavan.warehouse.bean;

public class UNI02UpDateSetInfoRequestBody {

    public String contactsName;
    public String contactsPhone;
    public String companyPhone;
    public String businessLicenceNumber;
    public String businessLicenceImage;
}
