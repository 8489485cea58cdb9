/*
 * Request body: a member name and its ensureStatus, both sent as text.
 */
package com.bralavan.warehouse.bean;

public class ChooseGuaranteeRequestBody {
    public String memberName;
    public String ensureStatus;
}
