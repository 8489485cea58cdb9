/*
 * All six string fields default to empty strings, so none is null unless set to null explicitly.
 */
package com.bralavan.warehouse.bean.request;

public class UpLoadReviewBody {
    public String authPic = "";
    public String companyName = "";
    public String businessLic = "";
    public String businessLicPic = "";
    public String realName = "";
    public String memberName = "";
}
