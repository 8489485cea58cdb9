/*
 * Serializable pair of strings, SmsId and PhoneCode, both null by default.
 */
package com.bralavan.warehouse.bean.request;

import java.io.Serializable;

public class DeletePhoneBody implements Serializable {
    public String SmsId;
    public String PhoneCode;
}
